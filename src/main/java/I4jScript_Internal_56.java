/*
 * Condition script that is true only on macOS with oboedit.memoryAlloc present in the installer
 * context. evaluate casts its two arguments and returns the wrapped boolean.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_56 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // Off macOS the && stops before the variable lookup, and on macOS an unset variable still
        // gives false.
        if (Util.isMacOS() && context.getVariable("oboedit.memoryAlloc") != null) {
            return true;
        }
        return false;
    }

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
