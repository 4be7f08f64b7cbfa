// Stands in for the installer, which loads and calls these scripts and can't be had here: it keeps
// the installer variables in a map and calls each script in the installer's order.
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class InstallerExample {

    /**
     * An installer context over the variables; the scripts call only getVariable and getBooleanVariable.
     */
    public static InstallerContext context(final Map<String, Object> variables) {
        return (InstallerContext) Proxy.newProxyInstance(InstallerContext.class.getClassLoader(),
                new Class<?>[] {InstallerContext.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getVariable":
                            return variables.get(args[0]);
                        case "getBooleanVariable":
                            return Boolean.TRUE.equals(variables.get(args[0]));
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    /**
     * Arguments, both optional: the memory the user picks in MiB, and whether to create a desktop link
     * (true or false).
     */
    public static void main(String[] args) throws Exception {
        Map<String, Object> variables = new HashMap<>();
        InstallerContext context = context(variables);

        variables.put("oboedit.maxMemorySize", new I4jScript_Internal_44().evaluate(context, null, null));
        System.out.println("I4jScript_Internal_44: " + variables.get("oboedit.maxMemorySize"));

        JSpinner spinner = new JSpinner();
        new I4jScript_Internal_47().evaluate(context, null, new Object[] {null, spinner});
        SpinnerNumberModel model = (SpinnerNumberModel) spinner.getModel();
        System.out.println("I4jScript_Internal_47: value " + model.getValue() + ", minimum " + model.getMinimum()
                + ", maximum " + model.getMaximum() + ", step " + model.getStepSize());

        if (args.length > 0) {
            spinner.setValue(Integer.valueOf(args[0]));
            variables.put("oboedit.memoryAlloc", spinner.getValue());
        }
        if (args.length > 1) {
            variables.put("createDesktopLinkAction", Boolean.valueOf(args[1]));
        }

        Script[] conditions = {new I4jScript_Internal_49(), new I4jScript_Internal_50(), new I4jScript_Internal_51(),
                new I4jScript_Internal_52(), new I4jScript_Internal_53(), new I4jScript_Internal_54(),
                new I4jScript_Internal_55(), new I4jScript_Internal_56()};
        for (Script condition : conditions) {
            System.out.println(condition.getClass().getName() + ": " + condition.evaluate(context, null, null));
        }
    }
}
