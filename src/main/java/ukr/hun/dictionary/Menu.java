/*
 * Looks up each line of standard input as a Hungarian headword in a static map and prints every
 * stored entry for it, or a hint or not-found line. The private map changes only through
 * loadrecords, and main reads it only after the two check calls, before the first prompt.
 */
package ukr.hun.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The program's start. It loads the records of OtherRecords and OtherRecords18, then looks up the
 * Hungarian words read from standard input, one a line, and prints their Ukrainian words.
 */
public class Menu {
	/**
	 * Each headword maps to its entries in insertion order, and nothing in this class clears the
	 * map, so a later call to main in the same JVM sees the same entries.
	 */
	private static final Map<String, List<String>> records = new HashMap<>();

	/**
	 * Keeps one record under its Hungarian headword, matched exactly as written, in the order the
	 * calls arrive. A record equal to one already kept is not kept again.
	 */
	static void loadrecords(String hungarian, String ukrainian, String latin) {
		List<String> words = records.computeIfAbsent(hungarian, k -> new ArrayList<>());
		String word = ukrainian + " (" + latin + ")";
		// The contains scan is linear in the number of entries already under this headword.
		if (!words.contains(word)) {
			words.add(word);
		}
	}

	/**
	 * Loads both blocks, then answers each line of standard input until it ends.
	 */
	public static void main(String[] args) throws IOException {
		OtherRecords.check();
		OtherRecords18.check();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		// UTF-8 on both streams keeps Cyrillic and accented Latin letters intact whatever the
		// platform's default charset is.
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		out.print("Hungarian word: ");
		// Only end of input stops the loop, and each line is used verbatim as the key, so a
		// trailing space or a different case misses.
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (line.isEmpty()) {
				out.println("Type a Hungarian word, or end the input to quit.");
			} else if (records.containsKey(line)) {
				records.get(line).forEach(out::println);
			} else {
				out.println("\"" + line + "\" is not in the dictionary.");
			}
			out.print("Hungarian word: ");
		}
		out.println();
	}
}
