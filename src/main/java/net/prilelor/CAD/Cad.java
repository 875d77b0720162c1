/*
 * Exports the client's known advancements to a text file in the game's config folder.
 * getAdvancements picks a file name, then writes one block per advancement that has a display, and
 * getAdvancementData builds that block's JSON from the display, parent, criteria, rewards and
 * telemetry flag. The two methods share no mutable state. FileWriter opens the file without append
 * mode, so each export replaces an earlier one for the same name.
 */
package net.prilelor.CAD;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.Optional;

import net.minecraft.class_161;
import net.minecraft.class_170;
import net.minecraft.class_185;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_8781;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Cad {
    public static final String MOD_ID = "cad";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Does nothing when class_310.method_1551() or its field_1724 is null. The chat message is
     * sent before the file is opened, so it appears even if the write later fails.
     */
    public static void getAdvancements() {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null) return;

        String world;
        if (client.method_1558() != null) {
            // Colons are replaced because they are not allowed in file names on some systems; a
            // value a:b gives the file a_b-ADVANCEMENTS.txt.
            world = client.method_1558().field_3761.replace(":", "_");
        } else {
            world = "singleplayer";
        }

        // The path is resolved under client.field_1697. FileWriter needs the config directory to
        // exist; if it doesn't, the IOException is printed by the outer catch.
        File outputFile = new File(client.field_1697, "config/" + world + "-ADVANCEMENTS.txt");
        client.field_1724.method_7353(class_2561.method_30163("Advancements stored at: /config/" + outputFile.getName()), false);
        // Try-with-resources closes the writer on every exit, including the early return when
        // field_1687 is null, which leaves the file created but empty.
        try (FileWriter writer = new FileWriter(outputFile)) {
            class_638 clientWorld = client.field_1687;
            if (clientWorld == null) return;
            // Each class_8781 element supplies both the advancement (method_53647) and the holder
            // whose comp_1919 is written as the id line.
            Collection<class_8781> dynamicAdvancements = client.method_1562().method_2869().method_53814().method_53693();

            dynamicAdvancements.forEach(dynamicEntry -> {
                class_161 dynamicAdvancement = dynamicEntry.method_53647();
                //Title is "Null" when the advancement has no display
                String title = dynamicAdvancement.comp_1913().isPresent() ? dynamicAdvancement.comp_1913().get().method_811().getString() : "Null";

                //Advancements without a display are skipped
                class_2960 id = dynamicEntry.method_53649().comp_1919();
                // Returning from the lambda skips only this entry; forEach carries on with the
                // next one.
                if (title.equals("Null")) {
                    return;
                }

                // Write errors are caught per entry, so one failure does not stop the others. Each
                // block is an id line, the pretty-printed JSON and a blank line.
                try {
                    writer.write("Advancement: " + id + "\n");
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    writer.write(gson.toJson(getAdvancementData(dynamicAdvancement)) + "\n\n");
                } catch (IOException e1) {
                    System.out.println("Error: " + e1);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty object when comp_1913 is empty. Otherwise it fills display, parent,
     * criteria, rewards and sends_telemetry_event, using the Optional-aware gson only for criteria
     * and the rewards lists.
     */
    private static JsonObject getAdvancementData(class_161 adv) {
        JsonObject json = new JsonObject();
        // Gson cannot reflect into Optional, so its value is written.
        Gson gson = new GsonBuilder().setPrettyPrinting().registerTypeHierarchyAdapter(Optional.class,
                (JsonSerializer<Optional<?>>) (value, type, context) -> context.serialize(value.orElse(null))).create();

        // Because of this early return, criteria, rewards and parent appear only for advancements
        // that have a display.
        if (!adv.comp_1913().isPresent()) return json;
        JsonObject displayJson = new JsonObject();
        json.add("display", displayJson);

        //Display attributes
        class_185 display = adv.comp_1913().get();
        if (adv.comp_1913().isPresent()) {

            //Item Stack
            JsonObject iconJson = new JsonObject();
            // The icon is reduced to the item's toString and the stack count from method_821().
            iconJson.addProperty("id", display.method_821().method_7909().toString());
            iconJson.addProperty("count", display.method_821().method_7947());
            displayJson.add("icon", iconJson);

            //Text (Title) Component
            JsonObject titleJson = new JsonObject();
            class_2561 title = display.method_811();
            class_2583 titleStyle = title.method_10866();
            // Style values that are null are left out. The five boolean flags are always written,
            // so a title object always has at least those keys.
            if (title.getString() != null) titleJson.addProperty("text", title.getString());
            // The colour is written as a string, via String.valueOf on method_27723, not as a JSON
            // number.
            if (titleStyle.method_10973() != null) titleJson.addProperty("color", String.valueOf(titleStyle.method_10973().method_27723()));
            if (titleStyle.method_65301() != null) titleJson.addProperty("shadow_color", String.valueOf(titleStyle.method_65301()));
            if (titleStyle.method_27708() != null) titleJson.addProperty("font", titleStyle.method_27708().toString());
            titleJson.addProperty("bold", titleStyle.method_10984());
            titleJson.addProperty("italic", titleStyle.method_10966());
            titleJson.addProperty("underlined", titleStyle.method_10965());
            titleJson.addProperty("strikethrough", titleStyle.method_10986());
            titleJson.addProperty("obfuscated", titleStyle.method_10987());
            if (titleStyle.method_10955() != null) titleJson.addProperty("insertion", titleStyle.method_10955());
            displayJson.add("title", titleJson);

            //Text (Description) Component
            JsonObject descriptionJson = new JsonObject();
            // The description is built with the same rules as the title, so both objects share one
            // key layout.
            class_2561 description = display.method_817();
            class_2583 descriptionStyle = description.method_10866();
            if (description.getString() != null) descriptionJson.addProperty("text", description.getString());
            if (descriptionStyle.method_10973() != null) descriptionJson.addProperty("color", String.valueOf(descriptionStyle.method_10973().method_27723()));
            if (descriptionStyle.method_65301() != null) descriptionJson.addProperty("shadow_color", String.valueOf(descriptionStyle.method_65301()));
            if (descriptionStyle.method_27708() != null) descriptionJson.addProperty("font", descriptionStyle.method_27708().toString());
            descriptionJson.addProperty("bold", descriptionStyle.method_10984());
            descriptionJson.addProperty("italic", descriptionStyle.method_10966());
            descriptionJson.addProperty("underlined", descriptionStyle.method_10965());
            descriptionJson.addProperty("strikethrough", descriptionStyle.method_10986());
            descriptionJson.addProperty("obfuscated", descriptionStyle.method_10987());
            if (descriptionStyle.method_10955() != null) descriptionJson.addProperty("insertion", descriptionStyle.method_10955());
            displayJson.add("description", descriptionJson);

            if (display.method_812().isPresent()) displayJson.addProperty("background", display.method_812().get().toString());
            // Falls back to the string "null", so the frame key is always present.
            displayJson.addProperty("frame", display.method_815() != null ? display.method_815().method_15434() : "null");
            displayJson.addProperty("show_toast", display.method_823());
            displayJson.addProperty("announce_to_chat", display.method_808());
            displayJson.addProperty("hidden", display.method_824());

            //Parent Advancement
            if (adv.comp_1912().isPresent()) json.addProperty("parent", adv.comp_1912().get().toString());

            //Criteria
            json.add("criteria", gson.toJsonTree(adv.comp_1915()));

            //Rewards
            JsonObject rewardsJson = new JsonObject();
            // experience is always written. The other reward keys depend on the contents of
            // comp_2026, comp_2027 and comp_2028.
            class_170 rewards = adv.comp_1914();
            rewardsJson.addProperty("experience", rewards.comp_2025());
            // Entries are turned into strings before serializing, so each list becomes a JSON
            // array of strings, and an empty list gives [].
            rewardsJson.add("loot", gson.toJsonTree(rewards.comp_2026().stream().map(Object::toString).toList()));
            rewardsJson.add("recipes", gson.toJsonTree(rewards.comp_2027().stream().map(Object::toString).toList()));
            // The function key is added only when comp_2028() holds a value.
            rewards.comp_2028().ifPresent(function -> rewardsJson.addProperty("function", function.toString()));
            json.add("rewards", rewardsJson);

            json.addProperty("sends_telemetry_event", adv.comp_1917());
        }
        return json;
    }
}
