// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
  final String name;
  final boolean op;
  float exp;
  int totalExperience;

  public Player(String name, boolean op) {
    this.name = name;
    this.op = op;
  }

  public void sendMessage(String message) { System.out.println(name + ": " + message); }
  public boolean isOp() { return op; }
  /**
   * This returns op status alone, whereas Bukkit checks the actual permissions.
   */
  public boolean hasPermission(String permission) { return op; }
  /**
   * Every player here is in the world "world".
   */
  public World getWorld() { return () -> "world"; }
  public Location getLocation() { return new Location(); }
  public void playEffect(Location location, Effect effect, int data) { sendMessage(effect.name()); }
  /**
   * This always returns false and setSneaking is ignored, unlike Bukkit.
   */
  public boolean isSneaking() { return false; }
  public void setSneaking(boolean sneaking) {}
  public float getExp() { return exp; }
  public void setExp(float exp) { sendMessage("XP bar " + (this.exp = exp)); }
  public int getTotalExperience() { return totalExperience; }
  public void setTotalExperience(int totalExperience) { this.totalExperience = totalExperience; }
  public void hidePlayer(Player other) { sendMessage(other.name + " vanished"); }
  public void showPlayer(Player other) { sendMessage(other.name + " appeared"); }
}
