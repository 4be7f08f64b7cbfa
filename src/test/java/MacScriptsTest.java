/*
 * Checks, in a JVM whose os.name is macOS, that each of the two macOS memory conditions is false
 * while oboedit.memoryAlloc is absent and true once it holds a value.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

// Runs in a JVM started with os.name set to macOS (see pom.xml).
public class MacScriptsTest {

    @Test
    public void macMemoryIsChosenWhenItsVariableHoldsAValue() throws Exception {
        Map<String, Object> variables = new HashMap<>();
        InstallerContext context = InstallerExample.context(variables);
        for (Script condition : new Script[] {new I4jScript_Internal_55(), new I4jScript_Internal_56()}) {
            // The variable is removed at the start of each pass, so the second condition does not
            // inherit the 2048 left by the first pass.
            variables.remove("oboedit.memoryAlloc");
            assertEquals(condition.getClass().getName(), false, condition.evaluate(context, null, null));
            variables.put("oboedit.memoryAlloc", 2048);
            assertEquals(condition.getClass().getName(), true, condition.evaluate(context, null, null));
        }
    }
}
