/*
 * Runs the plugin end to end through the console stub: run writes an optional config.yml into a
 * temporary plugins folder, feeds scripted lines on standard input, captures standard output and
 * returns it. Each test then checks the chat, XP bar and visibility lines that the stubbed players
 * print.
 */
package delta.ic;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;

public class MainTest {
  /**
   * Each call gets a fresh temporary plugins folder, and a null config leaves no config.yml in it.
   */
  String run(String config, String lines) throws Exception {
    Path plugins = Files.createTempDirectory("plugins");
    if (config != null) Files.writeString(Files.createDirectories(plugins.resolve("ICloak")).resolve("config.yml"), config);
    var console = System.out;
    var out = new ByteArrayOutputStream();
    System.setIn(new ByteArrayInputStream(lines.getBytes()));
    System.setOut(new PrintStream(out));
    Server.main(new String[] {"" + plugins});
    System.setOut(console);
    return "" + out;
  }

  public void testJoinNoticeAndHelp() throws Exception {
    assert run(null, "join a op\njoin b\nb /icloak").equals("a: [Invisibility Cloak] STILL IN BETA! Report problems at the Bukkit Dev page.\n"
        + "b: ---------- [Invisibility Cloak] ----------\nb: /icloak Shows this help screen!\nb: /icloak hide Cloak yourself!\n");
  }

  public void testHideUntilVanishTimeThenWait() throws Exception {
    String out = run(null, "join a op\njoin b\nb /icloak hide\na /icloak hide\nwait 599\na /icloak hide\nwait 1\na /icloak hide\n"
        + "wait 1199\na /icloak hide\nwait 1\na /icloak hide");
    int at = 0;
    // Checks that these markers appear in this order: each search starts just past the previous
    // match, and a miss turns at into 0, which fails the assert.
    for (String line : new String[] {"a: XP bar 1.0", "hidden", "b: a vanished", "already", "see you", "b: a appeared", "XP bar 0.0\n", "for 60", "for", "b: a"})
      assert (at = out.indexOf(line, at) + 1) > 0;
    assert !out.contains("b: You");
    // With Vanish-Time 40, waiting 640 ticks must never print a negative XP bar.
    assert !run("Plugin-Enabled: true\nVanish-Time: 40\nEnabled-Worlds: [world]", "join a op\na /icloak hide\nwait 640").contains("bar -");
  }

  public void testDisabled() throws Exception {
    assert run("Plugin-Enabled: false", "join a op\na /icloak").isEmpty();
  }

  public void testWorldNotListed() throws Exception {
    assert !run("Plugin-Enabled: true\nEnabled-Worlds: [nether]", "join a op\na /icloak hide").contains("hidden");
  }
}
