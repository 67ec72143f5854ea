package net.minecraft;

/** Stands in for Minecraft's PoseStack; nothing is transformed here. */
public class class_4587 {
}
