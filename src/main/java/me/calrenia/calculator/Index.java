/*
 * Evaluates one integer arithmetic expression given as three command arguments (operand, operator,
 * operand) and replies with the result. onEnable registers the class as an event listener.
 * onCommand is called for each command, checks the arguments with isInteger and isValue, then
 * computes and sends the result. Console and other non-player senders get plain text, while
 * players must hold the calculator.command permission and get coloured replies. No state is kept
 * between calls.
 */
package me.calrenia.calculator;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Index extends JavaPlugin implements Listener{

	/**
	 * Runs once when the server enables the plugin; it logs startup messages and registers this
	 * object with the plugin manager.
	 */
	public void onEnable(){
		PluginManager pm = Bukkit.getPluginManager();
		getLogger().info("Enabling gtCalculator");
		getLogger().info("Enabled! gtCalculator was made from SampleAuthor!");
		pm.registerEvents(this, this);
	}
	
	  /**
	   * Accepts exactly what Integer.parseInt accepts, so a value outside the int range such as
	   * "3000000000" returns false and is reported as a non-integer instead of overflowing.
	   */
	  public boolean isInteger(String text) {
		    try {
		      Integer.parseInt(text);
		      return true;
		    } catch (Exception ex) {
		      return false;
		    }
		  }
	  
	  /**
	   * Same test using Double.parseDouble, so decimals such as "2.5" also pass.
	   */
	  public boolean isDouble(String text) {
		    try {
		      Double.parseDouble(text);
		      return true;
		    } catch (Exception ex) {
		      return false;
		    }
		   }
	
	  /**
	   * Operator whitelist; because it uses equalsIgnoreCase, "X" is accepted as multiplication as
	   * well as "x".
	   */
	  public boolean isValue(String value) {
		if (value.equalsIgnoreCase("+")) {
		  return true;
		}
		else if (value.equalsIgnoreCase("-")) {
		  return true;
		}
		else if (value.equalsIgnoreCase("/")) {
		  return true;
		}
		else if (value.equalsIgnoreCase("x")) {
		  return true;
		}
		  return false;
		}

	  @EventHandler
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
			if (cmd.getName().equalsIgnoreCase("calc")){
			if (!(sender instanceof Player)){
				if (args.length > 3){
					sender.sendMessage("Syntax error. Usage: /calc {Operation: -, +, /, x} Integer");
				}
				if(args.length <3){
					sender.sendMessage("Syntax error. Usage: /calc {Operation: -, +, /, x} Integer");
				}
				 // The checks below are independent, but their conditions exclude one another, so
				 // three arguments produce exactly one message: a non-integer notice, an
				 // unknown-operator notice, the result, or the division-by-zero notice.
				 if(args.length == 3){
					 if((isInteger(args[0]) == false) || (isInteger(args[2]) == false)){
						 sender.sendMessage("Only integers allowed!");
					 }
					 if((isInteger(args[0]) == true) && (isInteger(args[2]) == true) && !isValue(args[1])){
						 sender.sendMessage("Syntax error. Usage: /calc Integer {Operation: -, +, /, x} Integer");
					 }
					 if((isInteger(args[0]) == true) && (isInteger(args[2]) == true) && (args[1].equalsIgnoreCase("/") || args[1].equalsIgnoreCase("+")|| args[1].equalsIgnoreCase("-") || args[1].equalsIgnoreCase("x"))){
					 if(args[1].equalsIgnoreCase("-")){
					 int one = Integer.parseInt(args[0]);
					 int two = Integer.parseInt(args[2]);
					 int resultado = one - two;
					 sender.sendMessage("Result: " + resultado);
					 }
					 if(args[1].equalsIgnoreCase("+")){
						 int one = Integer.parseInt(args[0]);
						 int two = Integer.parseInt(args[2]);
						 int resultado = one + two;
						 sender.sendMessage("Result: " + resultado);
					 }
					 if(args[1].equalsIgnoreCase("/")){
						 int one = Integer.parseInt(args[0]);
						 int two = Integer.parseInt(args[2]);
						 // Dividing an int by zero throws ArithmeticException, so the zero divisor
						 // is caught before dividing.
						 if (two == 0){
							 sender.sendMessage("Cannot divide by zero!");
						 }
						 else {
						 // Integer division truncates toward zero: 7 / 2 gives 3 and -7 / 2 gives
						 // -3.
						 int resultado = one / two;
						 sender.sendMessage("Result: " + resultado);
						 }
					 }
					 if(args[1].equalsIgnoreCase("x")){
						 int one = Integer.parseInt(args[0]);
						 int two = Integer.parseInt(args[2]);
						 // int multiplication wraps on overflow: 100000 x 100000 gives 1410065408.
						 int resultado = one * two;
						 sender.sendMessage("Result: " + resultado);
					 }
						 
					 }
				 }
			}

			// Players follow the same flow as the console branch above, but only after a
			// permission check, and their replies are coloured.
			if (sender instanceof Player){
				
				Player player = (Player) sender;
				
				// A player without calculator.command sees only the refusal, and no arguments are
				// parsed.
				if (!player.hasPermission("calculator.command")){
					player.sendMessage(ChatColor.RED + "You don't have permission to perform this command.");
				}
				else {
					if (args.length > 3){
						player.sendMessage(ChatColor.RED + "Syntax error. Usage: /calc {Operation: -, +, /, x");
					}
					if(args.length <3){
						player.sendMessage(ChatColor.RED + "Syntax error. Usage: /calc {Operation: -, +, /, x");
					}
					 if(args.length == 3){
						 if((isInteger(args[0]) == false) || (isInteger(args[2]) == false)){
							 player.sendMessage(ChatColor.RED + "Only integers allowed!");
						 }
						 if((isInteger(args[0]) == true) && (isInteger(args[2]) == true) && (!isValue(args[1]))){
							 player.sendMessage(ChatColor.RED + "Syntax error. Usage: /calc Integer {Operation: -, +, /, x} Integer");
						 }
						 if((isInteger(args[0]) == true) && (isInteger(args[2]) == true) && (args[1].equalsIgnoreCase("/") || args[1].equalsIgnoreCase("+")|| args[1].equalsIgnoreCase("-") || args[1].equalsIgnoreCase("x"))){
						 if(args[1].equalsIgnoreCase("-")){
						 int one = Integer.parseInt(args[0]);
						 int two = Integer.parseInt(args[2]);
						 int resultado = one - two;
						 player.sendMessage(ChatColor.AQUA + "Result: " + ChatColor.BLUE + resultado);
						 }
						 if(args[1].equalsIgnoreCase("+")){
							 int one = Integer.parseInt(args[0]);
							 int two = Integer.parseInt(args[2]);
							 int resultado = one + two;
							 player.sendMessage(ChatColor.AQUA + "Result: " + ChatColor.BLUE + resultado);
						 }
						 if(args[1].equalsIgnoreCase("/")){
							 int one = Integer.parseInt(args[0]);
							 int two = Integer.parseInt(args[2]);
							 if (two == 0){
								 player.sendMessage(ChatColor.RED + "Cannot divide by zero!");
							 }
							 else {
							 int resultado = one / two;
							 player.sendMessage(ChatColor.AQUA + "Result: " + ChatColor.BLUE + resultado);
							 }
						 }
						 if(args[1].equalsIgnoreCase("x")){
							 int one = Integer.parseInt(args[0]);
							 int two = Integer.parseInt(args[2]);
							 int resultado = one * two;
							 player.sendMessage(ChatColor.AQUA + "Result: " + ChatColor.BLUE + resultado);
						 }
							 
						 }
					 }
					
				}
			}
			}
			return true;
			
		}

}
