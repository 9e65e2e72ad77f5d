/*
 * Checks the calculator command end to end by calling Index.onCommand directly and collecting
 * every message it sends into a list. A console sender is compared against plain text, and
 * anonymous Player senders are compared against text with colour codes, with or without the
 * calculator.command permission. Each test compares the full list of replies, so an extra or
 * missing message fails as surely as a wrong one.
 */
package me.calrenia.calculator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class IndexTest {

	/**
	 * Expected reply when the argument count is not three; OPERATOR below is the reply for an
	 * unknown operator.
	 */
	private static final String USAGE = "Syntax error. Usage: /calc {Operation: -, +, /, x} Integer";
	private static final String OPERATOR = "Syntax error. Usage: /calc Integer {Operation: -, +, /, x} Integer";

	// who: "console", "op" (a player with calculator.command) or "player" (one without).
	private static List<String> calc(String who, String... args) {
		List<String> sent = new ArrayList<>();
		// The console is a method reference because CommandSender has the single method
		// sendMessage; the anonymous player grants only the calculator.command node, and only when
		// who is "op".
		CommandSender sender = who.equals("console") ? sent::add : new Player() {
			public boolean hasPermission(String name) {
				return who.equals("op") && name.equals("calculator.command");
			}

			public void sendMessage(String message) {
				sent.add(message);
			}
		};
		// false would make a server send the usage text after the reply.
		assertTrue(new Index().onCommand(sender, new Command("calc"), "calc", args));
		return sent;
	}

	@Test
	void consoleGetsTheResult() {
		// 7 / 2 gives 3, so division truncates like Java int division.
		assertEquals(List.of("Result: 3"), calc("console", "7", "/", "2"));
	}

	@Test
	void playerNeedsThePermissionAndGetsAColouredResult() {
		assertEquals(List.of("\u00a7cYou don't have permission to perform this command."), calc("player", "7", "/", "2"));
		// The section-sign codes b and 9 match ChatColor AQUA and BLUE in the stubbed enum.
		assertEquals(List.of("\u00a7bResult: \u00a793"), calc("op", "7", "/", "2"));
	}

	@Test
	void eachOperatorComputes() {
		assertEquals(List.of("Result: 9"), calc("console", "7", "+", "2"));
		assertEquals(List.of("Result: -5"), calc("console", "2", "-", "7"));
		// Both "X" and "x" are accepted as multiplication.
		assertEquals(List.of("Result: 14"), calc("console", "7", "X", "2"));
		assertEquals(List.of("\u00a7bResult: \u00a799"), calc("op", "7", "+", "2"));
		assertEquals(List.of("\u00a7bResult: \u00a79-5"), calc("op", "2", "-", "7"));
		assertEquals(List.of("\u00a7bResult: \u00a7914"), calc("op", "7", "x", "2"));
	}

	@Test
	void consoleErrors() {
		assertEquals(List.of(USAGE), calc("console", "7", "/"));
		assertEquals(List.of(USAGE), calc("console", "7", "/", "2", "1"));
		assertEquals(List.of("Only integers allowed!"), calc("console", "1.5", "+", "2"));
		// "z" is reported as a non-integer rather than "?" as an unknown operator.
		assertEquals(List.of("Only integers allowed!"), calc("console", "1", "?", "z"));
		assertEquals(List.of(OPERATOR), calc("console", "1", "?", "2"));
		assertEquals(List.of("Cannot divide by zero!"), calc("console", "7", "/", "0"));
	}

	@Test
	void playerErrorsAreRed() {
		String usage = "\u00a7cSyntax error. Usage: /calc {Operation: -, +, /, x";
		assertEquals(List.of(usage), calc("op", "7", "/"));
		assertEquals(List.of(usage), calc("op", "7", "/", "2", "1"));
		// 2147483648 is Integer.MAX_VALUE + 1, so it does not fit an int and counts as a
		// non-integer.
		assertEquals(List.of("\u00a7cOnly integers allowed!"), calc("op", "7", "/", "2147483648"));
		assertEquals(List.of("\u00a7c" + OPERATOR), calc("op", "1", "?", "2"));
		assertEquals(List.of("\u00a7cCannot divide by zero!"), calc("op", "7", "/", "0"));
	}

	@Test
	void tokenChecks() {
		Index index = new Index();
		// -2147483648 is Integer.MIN_VALUE, the lowest value still accepted.
		assertTrue(index.isInteger("-2147483648"));
		assertFalse(index.isInteger("2147483648"));
		assertFalse(index.isInteger("1.5"));
		assertTrue(index.isDouble("1.5"));
		assertFalse(index.isDouble("one"));
		assertTrue(index.isValue("X"));
		assertFalse(index.isValue("*"));
	}
}
