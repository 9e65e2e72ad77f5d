// Stand-in for the Minecraft server, which is not rebuilt: it loads the plug-in that plugin.yml
// names, enables it and hands it the commands typed on standard input, one a line with the
// sender first ("console calc 7 / 2"; "op" is a player who holds every permission, "player" one
// who holds none), printing what the plug-in logs and sends.
package server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	static final List<Listener> listeners = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		run(new BufferedReader(new InputStreamReader(System.in)), System.out);
	}

	static void run(BufferedReader in, PrintStream out) throws Exception {
		Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		Logger logger = plugin.getLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				out.println("[" + description.get("name") + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		Bukkit.setPluginManager((listener, owner) -> listeners.add(listener));
		plugin.onEnable();
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			if (words.length < 2) {
				continue;
			}
			String label = words[1].replaceFirst("^/", "");
			boolean op = words[0].equals("op");
			CommandSender sender = words[0].equals("console") ? out::println : new Player() {
				public boolean hasPermission(String name) {
					return op;
				}

				public void sendMessage(String message) {
					out.println(message);
				}
			};
			if (commands.containsKey(label)) {
				plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 2, words.length));
			} else {
				sender.sendMessage("Unknown command.");
			}
		}
	}
}
