/*
 * Runs the plugin through Console.main, with a temporary folder as the server root, so each test
 * starts without a config.yml. Each test feeds console lines on standard input and compares all
 * printed text with the expected text. Player messages print with a "[name] " prefix, console
 * messages print bare, and colours appear as the section sign plus a code letter.
 */
package net.zaldatec;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.util.Map;
import org.bukkit.Console;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class MOTDTest{
	static final String ENABLED = "[MOTD] successfully enabled\n", DISABLED = "[MOTD] successfully disabled\n";
	/**
	 * Begins with a space because it follows a "[name]" prefix in the expected text.
	 */
	static final String DENIED = " \u00a7cYou have no permission to do that\n";

	@Rule
	public TemporaryFolder server = new TemporaryFolder();

	String run(InputStream input) throws Exception{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(input);
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try{
			Console.main(new String[]{server.getRoot().getPath()});
		}finally{
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	String run(String lines) throws Exception{
		return run(new ByteArrayInputStream(lines.getBytes("UTF-8")));
	}

	File config(){
		return new File(server.getRoot(), "plugins/MOTD/config.yml");
	}

	@Test
	public void enableWritesDefaultConfigOnceAndDisable() throws Exception{
		// Empty input ends the console loop at once, which leaves only the enable and disable
		// lines and the default config.yml.
		assertEquals(ENABLED + DISABLED, run(""));
		assertEquals(new String(Files.readAllBytes(new File("../motd-bukkit-1.7/src/main/resources/config.yml").toPath()), "UTF-8"),
				new String(Files.readAllBytes(config().toPath()), "UTF-8"));
		Files.write(config().toPath(), "Motd: edited\n".getBytes());
		// The edited text surviving a second run shows that enabling keeps an existing config.yml
		// instead of writing the default over it.
		run("stop\n");
		assertEquals("Motd: edited\n", new String(Files.readAllBytes(config().toPath())));
	}

	@Test
	public void motdFillsPlaceholdersForPlayersWithPermission() throws Exception{
		// The first two lines are the join greetings, with counts 1 and 2. Then come Bob's /motd
		// after op, Ann's denial, and the console being refused as a non-player.
		assertEquals(ENABLED + "[Ann] \u00a7eHi Ann, MyServer by Admin: \u00a7a1 online\n"
				+ "[Bob] \u00a7eHi Bob, MyServer by Admin: \u00a7a2 online\n"
				+ "[Bob] \u00a7eHi Bob, MyServer by Admin: \u00a7a2 online\n"
				+ "[Ann]" + DENIED + "\u00a7cYou must be a player to do that\n" + DISABLED,
				run("join Ann\njoin Bob\nop Bob\nBob /motd\nAnn /motd\n/motd\n"));
	}

	@Test
	public void reloadReadsEditedConfig() throws Exception{
		// read() rewrites config.yml and ends this stream, so the edit lands only once the console
		// reads past the first two lines. Ann's first reload is denied, and the reload after op
		// loads the new Motd.
		InputStream edit = new InputStream(){
			@Override
			public int read() throws java.io.IOException{
				Files.write(config().toPath(), "Motd: '&bNew %player%'\nServer:\n  Name: S\n  Owner: O\n".getBytes());
				return -1;
			}
		};
		assertEquals(ENABLED + "[Ann] \u00a7eHi Ann, MyServer by Admin: \u00a7a1 online\n[Ann]" + DENIED
				+ "[Ann] \u00a7aconfig successfully reloaded\n[Ann] \u00a7bNew Ann\n" + DISABLED,
				run(new SequenceInputStream(new ByteArrayInputStream("join Ann\nAnn /motd reload\n".getBytes()),
						new SequenceInputStream(edit, new ByteArrayInputStream("op Ann\nAnn /motd reload\nAnn /motd\n".getBytes())))));
	}

	@Test
	public void setMotdStoresWordsForAdmins() throws Exception{
		// Each stored word keeps a trailing space, so /motd prints "Hi ", the translated &e, then
		// "all ".
		assertEquals(ENABLED + "[Bob] \u00a7c/setmotd <MOTD>\n[Ann]" + DENIED
				+ "[Bob] \u00a7aMotd has been changed successfully\n[Bob] Hi \u00a7eall \n" + DISABLED,
				run("op Bob\nBob /setmotd\nAnn /setmotd Hi\nBob /setmotd Hi &eall\nBob /motd\n"));
		assertEquals("Hi &eall ", ((Map<?, ?>) new Yaml().load(new FileReader(config()))).get("Motd"));
	}

	@Test
	public void joiningPlayerIsGreeted() throws Exception{
		assertEquals(ENABLED + "[Ann] \u00a7eHi Ann, MyServer by Admin: \u00a7a1 online\n" + DISABLED, run("join Ann\n"));
	}
}
