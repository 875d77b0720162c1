// Stand-in for the game's advancement.
package net.minecraft;

import java.util.Map;
import java.util.Optional;

/**
 * Lacks the game's requirements component.
 */
public record class_161(Optional<class_2960> comp_1912, Optional<class_185> comp_1913, class_170 comp_1914,
                        Map<String, ?> comp_1915, boolean comp_1917) {
}
