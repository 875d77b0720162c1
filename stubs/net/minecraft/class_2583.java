// Stand-in for the game's text style: colour, shadow colour, font, the five flags and insertion.
package net.minecraft;

public record class_2583(Color method_10973, Integer method_65301, class_2960 method_27708, boolean method_10984,
                         boolean method_10966, boolean method_10965, boolean method_10986, boolean method_10987,
                         String method_10955) {
    public record Color(String method_27723) {
    }
}
