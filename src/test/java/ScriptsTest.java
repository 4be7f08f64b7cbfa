/*
 * Runs the installer scripts against a context built over a plain variable map. It checks the
 * memory size reported for 64-bit and other architectures, and the spinner model derived from that
 * size. It also checks the conditions that follow the desktop-link choice and the memory choice.
 * os.arch is changed per test and put back afterwards.
 */
import com.install4j.api.SystemInfo;
import com.install4j.runtime.installer.helper.Script;
import org.junit.After;
import org.junit.Test;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class ScriptsTest {
    /**
     * Read when the instance is built, before any test in it changes the property.
     */
    private final String arch = System.getProperty("os.arch");
    private final Map<String, Object> variables = new HashMap<>();

    /**
     * os.arch is JVM-wide, so a value left behind here would alter later tests.
     */
    @After
    public void restoreArch() {
        System.setProperty("os.arch", arch);
    }

    /**
     * Each call wraps the shared map afresh, so values put earlier in a test are visible to the
     * script.
     */
    private Object evaluate(Script script) throws Exception {
        return script.evaluate(InstallerExample.context(variables), null, null);
    }

    /**
     * The spinner goes in the second argument slot, as InstallerExample passes it, and the script
     * replaces its model.
     */
    private SpinnerNumberModel spinnerModel(Integer maxMemorySize) throws Exception {
        variables.put("oboedit.maxMemorySize", maxMemorySize);
        JSpinner spinner = new JSpinner();
        new I4jScript_Internal_47().evaluate(InstallerExample.context(variables), null, new Object[] {null, spinner});
        return (SpinnerNumberModel) spinner.getModel();
    }

    @Test
    public void maxMemoryIsThePhysicalMemoryOn64BitAndCappedOtherwise() throws Exception {
        // Bytes to MiB, e.g. 17179869184 bytes gives 16384.
        long physicalMiB = SystemInfo.getPhysicalMemory() / 1024L / 1024L;
        System.setProperty("os.arch", "amd64");
        assertEquals((int) physicalMiB, evaluate(new I4jScript_Internal_44()));
        System.setProperty("os.arch", "aarch64");
        assertEquals((int) Math.min(physicalMiB, 1860L), evaluate(new I4jScript_Internal_44()));
    }

    @Test
    public void spinnerStartsAt60PercentInStepsOf128AndNotBelow1860() throws Exception {
        SpinnerNumberModel model = spinnerModel(8192);
        // 60% of 8192 is 4915.2, and 4864 = 38 × 128 is the largest multiple of 128 not above it.
        assertEquals(4864, model.getValue());
        assertEquals(256, model.getMinimum());
        assertEquals(8192, model.getMaximum());
        assertEquals(128, model.getStepSize());
        // 60% of 2048 is 1228.8, below the 1860 floor, so 1860 is expected; with 1024 the floor
        // exceeds the maximum, so 1024 is expected.
        assertEquals(1860, spinnerModel(2048).getValue());
        assertEquals(1024, spinnerModel(1024).getValue());
    }

    @Test(expected = NullPointerException.class)
    public void spinnerNeedsTheMaxMemorySize() throws Exception {
        spinnerModel(null);
    }

    @Test
    public void desktopLinkFollowsTheChoice() throws Exception {
        // With no createDesktopLinkAction in the map, the condition is false.
        assertEquals(false, evaluate(new I4jScript_Internal_49()));
        variables.put("createDesktopLinkAction", Boolean.TRUE);
        assertEquals(true, evaluate(new I4jScript_Internal_49()));
    }

    @Test
    public void memoryIsChosenWhenItsVariableHoldsAValue() throws Exception {
        Script[] conditions = {new I4jScript_Internal_50(), new I4jScript_Internal_51(), new I4jScript_Internal_52(),
                new I4jScript_Internal_53(), new I4jScript_Internal_54()};
        for (Script condition : conditions) {
            variables.remove("oboedit.memoryAlloc");
            assertEquals(condition.getClass().getName(), false, evaluate(condition));
            variables.put("oboedit.memoryAlloc", 2048);
            assertEquals(condition.getClass().getName(), true, evaluate(condition));
        }
    }

    @Test
    public void macMemoryIsNotChosenOffMacOS() throws Exception {
        // A value is set, yet off macOS both conditions must still be false.
        variables.put("oboedit.memoryAlloc", 2048);
        assertEquals(false, evaluate(new I4jScript_Internal_55()));
        assertEquals(false, evaluate(new I4jScript_Internal_56()));
    }
}
