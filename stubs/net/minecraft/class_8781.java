// Stand-in for the game's placed advancement: the advancement and its entry.
package net.minecraft;

public record class_8781(class_161 method_53647, Entry method_53649) {
    public record Entry(class_2960 comp_1919) {
    }
}
