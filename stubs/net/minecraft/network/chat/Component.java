// Stand-in for Minecraft 26.1: a text component (translation keys are not resolved).
package net.minecraft.network.chat;

public final class Component {
    private final String text;

    private Component(String text) { this.text = text; }

    public static Component translatable(String key) { return new Component(key); }

    public String getString() { return text; }
}
