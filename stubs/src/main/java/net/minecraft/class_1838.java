// Stand-in for Minecraft's ItemUsageContext (class_1838): this mod's items only receive it and read nothing from it.
package net.minecraft;

public class class_1838 {
}
