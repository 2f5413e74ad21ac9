/*
 * Runs Menu.main end to end by swapping standard input and output, feeding words one a line and
 * comparing the printed answers with expected entries. Each test covers one behaviour: exact
 * whole-line matching, entry order, first and last records, escaped letters and the Latin form in
 * brackets.
 */
package ukr.hun.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.Test;

public class MenuTest {
	/** Runs Menu.main with the words typed one a line, and returns the printed lines without prompts. */
	private static List<String> lookup(String... words) throws IOException {
		InputStream stdin = System.in;
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			// The final newline ends the last word so readLine returns it, and an empty word
			// becomes an empty line, which Menu answers with its hint.
			System.setIn(new ByteArrayInputStream((String.join("\n", words) + "\n").getBytes(StandardCharsets.UTF_8)));
			System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
			Menu.main(new String[0]);
		} finally {
			// The streams are restored even when main throws, so later tests print to the real
			// streams.
			System.setIn(stdin);
			System.setOut(stdout);
		}
		// Removing every prompt leaves only the answers: "Hungarian word: X\nHungarian word: \n"
		// becomes "X\n\n", and split drops the trailing empty strings.
		return List.of(out.toString(StandardCharsets.UTF_8).replace("Hungarian word: ", "").split("\n"));
	}

	@Test
	public void printsTheUkrainianWordsOfTypedHeadwords() throws IOException {
		// almafa misses although alma is found, because keys must equal the whole line.
		assertEquals(List.of(
				"яблуня (âblunâ)",
				"декламувати (deklamuvati)",
				"казати (kazati)",
				"розривання (rozrivannâ)",
				"\"almafa\" is not in the dictionary.",
				"Type a Hungarian word, or end the input to quit."),
				lookup("alma", "azaz", "zúzott seb", "almafa", ""));
	}

	@Test
	public void matchesHeadwordsExactly() throws IOException {
		// Each suffixed or longer form finds entries while its bare form misses, which shows there
		// is no trimming or prefix matching.
		assertEquals(List.of(
				"золотий (zolotij)",
				"\"arany\" is not in the dictionary.",
				"світ (svít)",
				"всесвітній (vsesvítníj)",
				"південь (pívdenj)",
				"\"dél\" is not in the dictionary."),
				lookup("arany-", "arany", "világ", "világ-", "dél felé", "dél"));
	}

	@Test
	public void keepsARecordOfBothBlocksOnceInLoadOrder() throws IOException {
		assertEquals(List.of("долина (dolina)"), lookup("völgy"));
		// Nine entries under one headword must print in the order they were kept.
		assertEquals(List.of("клубок (klubok)", "довідник (dovídnik)", "доказ (dokaz)",
				"екскурсовод (ekskursovod)", "керувати (keruvati)", "ключ (klûč)", "орієнтир (oríêntir)",
				"посібник (posíbnik)", "програма (programa)"), lookup("vezérfonal"));
	}

	@Test
	public void loadsTheFirstAndLastRecordOfEachBlock() throws IOException {
		assertEquals(List.of(
				"мрія (mríâ)",
				"наставляти (nastavlâti)",
				"наставник (nastavnik)",
				"радник (radnik)",
				"староста (starosta)",
				"розривання (rozrivannâ)"),
				lookup("ábrándozás", "vészjelző", "zúzott seb"));
		// Only the first entry is checked, so vonzódás may hold more.
		assertEquals("симпатія (simpatíâ)", lookup("vonzódás").get(0));
	}

	@Test
	public void readsRawLettersAsTheirEscapedTwins() throws IOException {
		// Unicode escapes fix the exact code points, so the test fails if the stored letters use a
		// different composition.
		String escaped = "\u043B\u0456\u0447\u0438\u043B\u044C\u043D\u0438\u043A (l\u00ED\u010Diljnik)";
		assertTrue(lookup("visszaütés").contains(escaped));
		assertTrue(lookup("zseton").contains(escaped));
	}

	@Test
	public void writesTheLatinFormAsTheTransliteration() throws IOException {
		// Five words give seven lines, so one headword can hold several entries, and equal entries
		// may sit under two headwords because duplicates are checked per headword only.
		assertEquals(List.of(
				"вирішувати (viríšuvati)",
				"виїзд (vi\u00ED\u0308zd)",
				"східці (shídcí)",
				"веселощі (veseloŝí)",
				"комфорт (komfort)",
				"радість (radístj)",
				"веселощі (veseloŝí)"),
				lookup("eltökéltség", "elutazás", "létrafok", "vidámság", "vígság"));
	}
}
