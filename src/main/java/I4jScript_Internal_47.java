/*
 * Sets up a heap-size spinner from the oboedit.maxMemorySize variable, stepping by 128 between 256
 * and that maximum. The starting value is derived from the maximum, and evaluate casts the four
 * arguments and returns null.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class I4jScript_Internal_47 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JSpinner component) throws Exception {
        // Unboxing throws NullPointerException if the variable is unset.
        int maxHeap = ((Integer) context.getVariable("oboedit.maxMemorySize"));
        int initialSize;
        if (maxHeap <= 1860) {
            initialSize = maxHeap;
        } else {
            // Takes 60% rounded down to a multiple of 128, never below 1860: 8192 gives
            // 4915/128*128 = 4864, while 2048 gives 1152, raised to 1860.
            initialSize = (int) Math.max(Math.round(maxHeap * 0.6) / 128L * 128L, 1860L);
        }
        // SpinnerNumberModel rejects a value outside min..max, so a maximum under 256 throws
        // IllegalArgumentException.
        component.setModel(new SpinnerNumberModel(initialSize, 256, maxHeap, 128));
    }

    protected Object evaluate(Object[] args) throws Exception {
        eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JSpinner) args[3]);
        return null;
    }
}
