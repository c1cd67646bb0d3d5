import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Build tool (run by exec-maven-plugin in app): links the app's res with the libraries' res through Debian's aapt.
 * args: <aars dir> <manifest> <res dir> <R source out> <resources apk out> <test_config.properties out>
 *       <own packages, comma list> <own packages that need R2, comma list>
 * Writes R.java for the app, every own package and every library package with resources (library R trimmed to the
 * symbols of its R.txt), R2.java (a copy of R) for the packages that use ButterKnife's R2, the binary resources
 * apk and the properties file from which Robolectric finds the manifest and resources.
 */
public class Aapt {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path aars = Paths.get(args[0]), manifest = Paths.get(args[1]).toAbsolutePath(), res = Paths.get(args[2]);
        Path rOut = Paths.get(args[3]), apk = Paths.get(args[4]).toAbsolutePath(), config = Paths.get(args[5]);
        List<String> own = Arrays.asList(args[6].split(","));
        List<String> withR2 = args.length > 7 ? Arrays.asList(args[7].split(",")) : List.of();

        List<String[]> libs = new ArrayList<>();
        for (String line : Files.readAllLines(aars.resolve("libraries.txt"))) {
            String[] p = line.split(" ");
            if (p.length == 3) libs.add(p);
        }
        // material first, then the other libraries alphabetically (later -S dirs are overlays)
        libs.sort(Comparator.comparing((String[] p) -> !p[0].contains("material")).thenComparing(p -> p[0]));

        List<String> packages = new ArrayList<>(own);
        Map<String, Path> libraryRTxt = new LinkedHashMap<>();
        for (String[] p : libs) {
            Path rTxt = aars.resolve(p[0]).resolve("R.txt");
            if (!p[1].isEmpty() && Files.exists(rTxt) && Files.size(rTxt) > 0 && !packages.contains(p[1])) {
                packages.add(p[1]);
                libraryRTxt.put(p[1], rTxt);
            }
        }

        deleteTree(rOut);
        Files.createDirectories(rOut);
        Files.createDirectories(apk.getParent());
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", FRAMEWORK, "-J", rOut.toString(),
                "-F", apk.toString(), "--extra-packages", String.join(":", packages), "-S", res.toString()));
        Path assets = manifest.resolveSibling("assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        for (String[] p : libs) {
            if (!p[2].equals("true")) continue;
            cmd.add("-S");
            cmd.add(aars.resolve(p[0]).resolve("res").toString());
        }
        Files.writeString(rOut.getParent().resolve("aapt-command.txt"), String.join(" ", cmd));
        Process proc = new ProcessBuilder(cmd).inheritIO().start();
        if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed");

        for (Map.Entry<String, Path> e : libraryRTxt.entrySet()) trim(rOut, e.getKey(), e.getValue());
        for (String pkg : withR2) {
            Path r = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
            String text = Files.readString(r).replaceFirst("public final class R \\{", "public final class R2 {");
            Files.writeString(r.resolveSibling("R2.java"), text);
        }

        String appPackage = "";
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (m.find()) appPackage = m.group(1);
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=" + appPackage + "\n");
    }

    /** Keeps in a library's R only the symbols its R.txt names, as the Android build does. */
    static void trim(Path rOut, String pkg, Path rTxt) throws IOException {
        Path r = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
        if (!Files.exists(r)) return;
        Set<String> keep = new HashSet<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.split(" ");
            if (p.length >= 3) keep.add(p[1] + "." + p[2]);
        }
        String text = Pattern.compile("/\\*.*?\\*/", Pattern.DOTALL).matcher(Files.readString(r)).replaceAll("");
        Matcher m = Pattern.compile("public static final class (\\w+) \\{|(?:@Deprecated\\s*)?public static final int(\\[\\])? (\\w+)\\s*=\\s*(\\{[^}]*\\}|[^;]*);").matcher(text);
        StringBuilder out = new StringBuilder();
        String type = null;
        int last = 0;
        while (m.find()) {
            if (m.group(1) != null) {
                type = m.group(1);
            } else if (!keep.contains(type + "." + m.group(3))) {
                out.append(text, last, m.start());
                last = m.end();
            }
        }
        out.append(text.substring(last));
        Files.writeString(r, out.toString());
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var walk = Files.walk(p)) {
            walk.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete());
        }
    }
}
