// Stand-in for the game's text: a string and its style.
package net.minecraft;

public record class_2561(String getString, class_2583 method_10866) {
    public static class_2561 method_30163(String text) {
        return new class_2561(text, new class_2583(null, null, null, false, false, false, false, false, null));
    }
}
