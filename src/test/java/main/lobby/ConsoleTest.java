package main.lobby;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Runs console lines on the stand-in server, which loads plugin.yml and Main as the start does.
 */
public abstract class ConsoleTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private ByteArrayOutputStream bytes;
	private Server server;

	/** Starts, or starts again, the server in the test's folder. */
	@Before
	public void start() throws Exception {
		bytes = new ByteArrayOutputStream();
		server = new Server(folder.getRoot(), new PrintStream(bytes, true, "UTF-8"));
	}

	/** What the server prints for these lines. */
	protected String run(String... lines) throws Exception {
		bytes.reset();
		for (String line : lines) {
			server.console(line);
		}
		return bytes.toString("UTF-8");
	}

	protected FileConfiguration config() {
		return Main.getPlugin().getConfig();
	}
}
