// Lists the activities, services and receivers among the classes compiled from a source tree (for build/manifest.py).
import java.nio.file.*; import java.util.*; import java.lang.reflect.Modifier;
public class Components {
  public static void main(String[] a) throws Exception {
    // The first argument is the root of the source tree. Running with no argument fails here.
    Path root = Paths.get(a[0]); List<String> out = new ArrayList<>();
    ClassLoader cl = Components.class.getClassLoader();
    // These three lookups use the caller's loader. If the Android classes are not on the class
    // path, they throw out of main before any output.
    Class<?> act = Class.forName("android.app.Activity"), svc = Class.forName("android.app.Service"), rcv = Class.forName("android.content.BroadcastReceiver");
    try (var s = Files.walk(root)) {
      for (Path p : (Iterable<Path>) s::iterator) {
        String f = root.relativize(p).toString();
        if (!(f.endsWith(".kt") || f.endsWith(".java"))) continue;
        String src = Files.readString(p);
        var m = java.util.regex.Pattern.compile("^package ([\\w.]+)", java.util.regex.Pattern.MULTILINE).matcher(src);
        String pkg = m.find() ? m.group(1) : "";
        // Indented declarations match too, but the name is always joined straight to the package.
        // A nested class is therefore sought under a top-level name.
        var c = java.util.regex.Pattern.compile("(?m)^\\s*(?:public |open |internal |final )*class (\\w+)").matcher(src);
        while (c.find()) {
          String n = pkg + "." + c.group(1);
          try {
            // With false, the class is loaded without running its static initialisers.
            Class<?> k = Class.forName(n, false, cl);
            if (Modifier.isAbstract(k.getModifiers()) || !Modifier.isPublic(k.getModifiers())) continue;
            // The first match wins, checked in the order activity, service, receiver.
            if (act.isAssignableFrom(k)) out.add("A " + n); else if (svc.isAssignableFrom(k)) out.add("S " + n); else if (rcv.isAssignableFrom(k)) out.add("R " + n);
          } catch (ClassNotFoundException t) { }
        }
      }
    }
    // Sorting groups the lines by letter, A then R then S.
    Collections.sort(out); out.forEach(System.out::println);
  }
}
