/*
 * Runs the icloak command. A player with permission, in an enabled world, who is neither cloaked
 * nor cooling down, is hidden from every online player, and their XP bar drains as a visible
 * timer. After Vanish-Time seconds a delayed task shows the player again, restores the saved
 * experience and starts a cooldown. A second task releases the player after Wait-Till-Next-Vanish
 * seconds. Ops also get a beta notice on join.
 */
package delta.ic;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitTask;

/**
 * Handles the cloak command and the join notice; state is kept in the per-instance lists vanished and
 * cooldown.
 */
public class CMD implements Listener, CommandExecutor {
	
	
    public Main plugin;
    
	
    public CMD (Main plugin) {
    	this.plugin = plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
      final Player p = e.getPlayer();
      if (p.isOp()) {
        p.sendMessage(ChatColor.DARK_AQUA + "[Invisibility Cloak] " + ChatColor.GRAY + "STILL IN BETA! Report problems at the Bukkit Dev page.");
      }
    }
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
      
      
     // With zero arguments under the icloak label, help is printed; any other label with zero
     // arguments falls through to return false.
     if (args.length == 0 && label.equalsIgnoreCase("icloak")){
      sender.sendMessage(ChatColor.GRAY + "---------- " + ChatColor.DARK_AQUA + "[Invisibility Cloak]" + ChatColor.GRAY + " ----------");
      sender.sendMessage(ChatColor.GRAY + "/icloak " + ChatColor.DARK_AQUA +"Shows this help screen!");
      sender.sendMessage(ChatColor.GRAY + "/icloak hide " + ChatColor.DARK_AQUA + "Cloak yourself!");
      return true;
     }
  
     else if (args.length == 1) {
      if (args[0].equalsIgnoreCase("hide") && sender instanceof Player) {
       final Player p = (Player) sender;
       // These notices do not stop execution; the combined check below repeats the same membership
       // tests, and sneaking players are blocked silently.
       if (vanished.contains(p) && !p.isSneaking()) {
        p.sendMessage(ChatColor.RED + "You are already vanished!");
       }
       if (cooldown.contains(p) && !p.isSneaking()) {
        p.sendMessage(ChatColor.RED + "You can't vanish for " + plugin.getConfig().getInt("Wait-Till-Next-Vanish") + ChatColor.RED + " seconds!");
       }
       
       if (!cooldown.contains(p) && p.hasPermission("invisiblecloak.use") && !vanished.contains(p) && plugin.getConfig().getList("Enabled-Worlds").contains(p.getWorld().getName())) {
    	 // The current bar and total experience are captured here so the reveal task can put them
    	 // back after the bar has served as a countdown.
    	 final float xp = p.getExp();
    	 final int txp = p.getTotalExperience();
    	 p.setExp(1);
    	 p.setTotalExperience(0);
        p.playEffect(p.getLocation(), Effect.SMOKE, 1000);
        p.sendMessage(ChatColor.RED + "You are now hidden! You have " + plugin.getConfig().getInt("Vanish-Time") + " seconds left of the cloak!");
        for (Player olp : Bukkit.getOnlinePlayers()) {
         olp.hidePlayer(p);
        }
        
        vanished.add(p);
       // Drains the XP bar as a countdown while the cloak is active
       final BukkitTask task = plugin.getServer().getScheduler().runTaskTimer(plugin,
                new Runnable() {
                    @Override
                    public void run() {
                        // Math.max holds the bar at zero once the fixed decrement per run would
                        // push it negative.
                        p.setExp(Math.max(0, p.getExp() - 0.033333335F));
                    }
                }, plugin.getConfig().getInt("Vanish-Time"), 20L);
       Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
         public void run() {
        	
        		 p.sendMessage(ChatColor.RED + "People can see you again! Be careful!");
              p.playEffect(p.getLocation(), Effect.SMOKE, 1000);
              // Removing from vanished and then adding to cooldown blocks a new cloak until the
              // cooldown task clears it.
              vanished.remove(p);
              // The timer must be cancelled here, or it would keep draining the restored bar every
              // second.
              task.cancel();
              p.setSneaking(false);
              cooldown.add(p);
              // The cooldown is converted from seconds to ticks at 20 ticks per second, so a
              // setting of 10 releases the player after 200 ticks.
              Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                public void run() {
                  cooldown.remove(p);
                }
              }, plugin.getConfig().getInt("Wait-Till-Next-Vanish") * 20);
              // Restoring experience sits inside this loop, so it runs once per online player with
              // the same saved values.
              for (Player olp : Bukkit.getOnlinePlayers()) {
               olp.showPlayer(p);
              p.setExp(xp);
              p.setTotalExperience(txp);
              }
            }
         }, plugin.getConfig().getInt("Vanish-Time") * 20);
        
        
        
       }
       return true;
      }
     }
   // Reached for other argument counts, a first argument other than hide, or a non-player sender;
   // Bukkit then shows the command's usage text.
   return false;
  }
  
  /**
   * Players currently cloaked; an entry is added when a cloak starts and removed by the reveal
   * task.
   */
  public List<Player> vanished = new ArrayList<Player>();
  /**
   * Players waiting out the cooldown; each is removed by the delayed task scheduled at reveal.
   */
  public List<Player> cooldown = new ArrayList<Player>();
 }
