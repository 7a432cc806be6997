package dalmetix.qrw_v03;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs a main class in a child JVM, as a user starts the program, since main calls System.exit.
 */
final class MainRunner {
    record Run(int exit, String out) {}

    private MainRunner() {
    }

    /** jvmArgs are put before the main class, e.g. a -D setting. */
    static Run run(File dir, List<String> jvmArgs, String mainClass, String... args)
            throws IOException, InterruptedException {
        final List<String> cmd = new ArrayList<>(List.of(
                System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path")));
        cmd.addAll(jvmArgs);
        cmd.add(mainClass);
        cmd.addAll(Arrays.asList(args));
        // Errors go into the same output, so tests can match messages on whichever stream the
        // program prints them.
        final Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
        // The output is read to its end before waiting, because a child blocked on a full pipe
        // would never end; the 60-second limit only starts once the output closes.
        final String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!p.waitFor(60, TimeUnit.SECONDS)) {
            p.destroyForcibly();
            throw new AssertionError("did not end: " + cmd + "\n" + out);
        }
        return new Run(p.exitValue(), out);
    }

    static Run main(File dir, String... args) throws IOException, InterruptedException {
        return run(dir, List.of(), "dalmetix.qrw_v03.QRCode_Main", args);
    }
}
