// Stand-in for the game's advancement display.
package net.minecraft;

import java.util.Optional;

public record class_185(Stack method_821, class_2561 method_811, class_2561 method_817, Optional<class_2960> method_812,
                        Frame method_815, boolean method_823, boolean method_808, boolean method_824) {
    /** The icon: an item, written by its id, and a count. */
    public record Stack(String method_7909, int method_7947) {
    }

    public enum Frame {
        TASK, GOAL, CHALLENGE;

        public String method_15434() {
            return name().toLowerCase();
        }
    }
}
