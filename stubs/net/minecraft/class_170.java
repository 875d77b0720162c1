// Stand-in for the game's advancement rewards.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public record class_170(int comp_2025, List<class_2960> comp_2026, List<class_2960> comp_2027,
                        Optional<class_2960> comp_2028) {
}
