/*
 * Registers one CMD for join events, saves the default config, disables the plugin when
 * Plugin-Enabled is false, and binds a second CMD, with its own lists, to icloak.
 */
package delta.ic;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public void onEnable() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new CMD(this), this);
		saveDefaultConfig();
    	if (this.getConfig().getBoolean("Plugin-Enabled")) {
    		pm.enablePlugin(this);
    	}
    	if (!this.getConfig().getBoolean("Plugin-Enabled")) {
    		pm.disablePlugin(this);
    	}
		this.getCommand("icloak").setExecutor(new CMD(this));
	}
	}
