/*
 * Kinds of quest step as records, each carrying its dialog key. Item counts, kill counts and the
 * role prefix are suppliers, so their values are read whenever a caller asks.
 */
package plugin.siren.Utils.Quest;

import java.util.List;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

public interface QuestStep {

    String dialogKey();

    record ItemRequirement(String itemId, IntSupplier count) {}

    record TurnInItems(String dialogKey, List<ItemRequirement> items) implements QuestStep {}

    record SlayRolePrefix(String dialogKey, Supplier<String> rolePrefix, IntSupplier count) implements QuestStep {}

    record Speak(String dialogKey) implements QuestStep {}

    record DialogChoiceStep(String dialogKey, List<String> optionKeys) implements QuestStep {}
}
