/*
 * Computes a maximum memory size in megabytes from the machine's physical memory, capped on 32-bit
 * architectures at 1024 on Windows and 1860 elsewhere. evaluate unpacks the context and action
 * arguments and returns the int wrapped as an Object.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_44 extends Script {
    private static final long serialVersionUID = 1L;

    private Object eval(InstallerContext context, InstallAction action) throws Exception {
        // Dividing the byte count by 1024 twice gives megabytes before the int cast.
        int maxMemorySize = (int) (com.install4j.api.SystemInfo.getPhysicalMemory() / 1024L / 1024L);
        String arch = System.getProperty("os.arch");
        // A null os.arch, or any value without these substrings, takes the capped branch.
        boolean is64bit = arch != null && (arch.contains("x86_64") || arch.contains("amd64"));
        if (!is64bit) {
            int maxSize = 1860;
            if (com.install4j.api.Util.isWindows()) {
                maxSize = 1024;
            }
            // Example: 8192 MB on 32-bit Windows gives min(8192, 1024) = 1024.
            maxMemorySize = Math.min(maxMemorySize, maxSize);
        }
        return maxMemorySize;
    }

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
