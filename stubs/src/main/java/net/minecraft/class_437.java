// Stand-in for Minecraft's Screen: the type that config screens extend
package net.minecraft;

public class class_437 {
}
