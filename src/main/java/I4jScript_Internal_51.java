/*
 * Condition script that is true once oboedit.memoryAlloc exists in the installer context. evaluate
 * casts its two arguments and returns the boolean wrapped.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_51 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // Only presence is tested, not the value, so an unset variable yields false.
        if (context.getVariable("oboedit.memoryAlloc") != null) {
            return true;
        }
        return false;
    }

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
