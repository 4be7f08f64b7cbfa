/*
 * Checks, in a JVM whose os.name is Windows, that with os.arch set to x86 the memory size script
 * reports physical memory in MiB, capped at 1024.
 */
import com.install4j.api.SystemInfo;
import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

// Runs in a JVM started with os.name set to Windows (see pom.xml).
public class WindowsScriptsTest {

    @Test
    public void maxMemoryIsCappedAt1024On32BitWindows() throws Exception {
        String arch = System.getProperty("os.arch");
        System.setProperty("os.arch", "x86");
        try {
            long physicalMiB = SystemInfo.getPhysicalMemory() / 1024L / 1024L;
            assertEquals((int) Math.min(physicalMiB, 1024L),
                    new I4jScript_Internal_44().evaluate(InstallerExample.context(new HashMap<>()), null, null));
        } finally {
            System.setProperty("os.arch", arch);
        }
    }
}
