package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.List;

import me.calrenia.calculator.Index;
import org.junit.jupiter.api.Test;

class StandInServerTest {

	@Test
	void startsThePluginFromPluginYmlAndHandsItDeclaredCommands() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The "help" line gets "Unknown command." because help is not listed under commands in
		// plugin.yml.
		StandInServer.run(new BufferedReader(new StringReader("console /calc 7 / 2\nconsole help\n")), new PrintStream(out));
		assertEquals(List.of("[gtCalculator] Enabling gtCalculator", "[gtCalculator] Enabled! gtCalculator was made from SampleAuthor!",
				"Result: 3", "Unknown command."), out.toString().lines().toList());
		// onEnable must have registered an Index as the first listener.
		assertInstanceOf(Index.class, StandInServer.listeners.get(0));
	}
}
