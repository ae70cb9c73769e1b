/*
 * Tests the Main plugin by driving the stub Server with console command lines, then checking the
 * text those commands return, the player messages the stub prints and the plugin's toggle map.
 * Each test gets a fresh Server, set as Bukkit.server, and a fresh temporary data folder. A test
 * must call enable before run, because enable is what sets the plugin's folder and calls onEnable.
 */
package Core;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest{
	
	/**
	 * Expected start of show output: walk speed 0.2, then slot 0 with one SUGAR of durability 0,
	 * its display name and its lore list.
	 */
	private static final String ITEM = "walk speed 0.2\n0: SUGAR 1 0 §bSugar Rush §7(off) [§7Right-click to run]\n";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server = Bukkit.server = new Server();
	private Main main = new Main();
	
	private String enable(String... commands) throws Exception{
		server.enable(main, folder.getRoot());
		return run(commands);
	}
	
	private String run(String... commands) throws Exception{
		String output = "";
		for(String command : commands){
			// Outputs are joined with no separator, and join, quit, hold and use return empty
			// text, so only place, click, drop and show add anything.
			output += server.command(command);
		}
		return output;
	}
	
	@Test
	public void enableSavesConfigAndGivesOnlinePlayersTheItem() throws Exception{
		server.command("join A");
		assertTrue(enable("show A").startsWith(ITEM));
		assertArrayEquals(new String[]{"config.yml"}, folder.getRoot().list());
	}
	
	@Test
	public void joinGivesTheItemOnlyWithPermission() throws Exception{
		assertTrue(enable("join A sugarrush.join", "show A").startsWith(ITEM));
		assertTrue(run("join B", "show B").contains("0: empty"));
	}
	
	@Test
	public void rightClickTogglesSpeedAndItem() throws Exception{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Captures System.out, where the stub Player.sendMessage prints each message as "[name]
		// message".
		System.setOut(new PrintStream(out, true, "UTF-8"));
		enable("join A sugarrush.join");
		server.players.get("A").getInventory().setItem(1, new ItemStack(Material.SUGAR, 1));
		assertTrue(run("hold A 1", "use A RIGHT_CLICK_AIR", "hold A 0", "use A LEFT_CLICK_AIR", "show A").startsWith(ITEM));
		assertTrue(run("use A RIGHT_CLICK_BLOCK", "show A").startsWith("walk speed 0.4\n0: REDSTONE"));
		assertTrue(run("use A RIGHT_CLICK_AIR", "show A").startsWith(ITEM));
		assertEquals("[A] §aSugar Rush is on\n[A] §cSugar Rush is off\n", out.toString("UTF-8"));
	}
	
	@Test
	public void namedItemsAreProtectedWhileTheBlocksAreOn() throws Exception{
		// Stripping each "cancelled: true" must leave nothing, which proves all three events came
		// back cancelled.
		assertEquals("", enable("join A sugarrush.join", "place A", "click A 0", "drop A").replace("cancelled: true", ""));
		server.players.get("A").getInventory().setItem(1, new ItemStack(Material.SUGAR, 1));
		assertEquals("", run("hold A 1", "place A", "click A 1", "drop A", "click A 2").replace("cancelled: false", ""));
	}
	
	@Test
	public void nothingIsProtectedWhileTheBlocksAreOff() throws Exception{
		String config = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")));
		Files.write(folder.newFile("config.yml").toPath(), config.replace("true", "false").getBytes());
		assertEquals("", enable("join A sugarrush.join", "place A", "click A 0", "drop A").replace("cancelled: false", ""));
	}
	
	@Test
	public void quitClearsTheToggleState() throws Exception{
		enable("join A sugarrush.join", "use A RIGHT_CLICK_AIR");
		Object player = server.players.get("A");
		server.command("quit A");
		// Looks up the Player kept from before quit, because quit removes A from the server's
		// players map.
		assertNull(main.SugarIsEnabled.get(player));
	}
}
