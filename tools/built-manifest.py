#!/usr/bin/env python3
"""Writes target/AndroidManifest.xml: src/main/AndroidManifest.xml less the app's components and
start-up initializers whose class is not built yet (not in target/src), so that Robolectric does not
try to load them, and with the components of the libraries' manifests (target/aar/*/AndroidManifest.xml)
merged in, as the manifest merger does: a component that the app already names gets the library's
meta-data. usage: built-manifest.py SRC_MANIFEST OUT"""
import glob, os, re, sys

src, out = sys.argv[1:3]
text = open(src).read()


def built(name):
    if not name.startswith("org.valnoria."):
        return True
    path = os.path.join("target/src", *name.split("."))
    return os.path.exists(path + ".kt") or os.path.exists(path + ".java")


def keep(m):
    name = re.search(r'android:name="([^"]+)"', m.group(0))
    return m.group(0) if name is None or built(name.group(1)) else ""


# the application class itself: Robolectric then runs the plain Application
text = re.sub(r'(<application\b[^>]*?)\s+android:name="([^"]+)"',
              lambda m: m.group(0) if built(m.group(2)) else m.group(1), text, count=1)
component = r'\s*<(activity|service|receiver|provider)\b[^>]*?(/>|>.*?</\1>)'
text = re.sub(component, keep, text, flags=re.S)
text = re.sub(r'\s*<meta-data\b[^>]*?/>', keep, text)
# the libraries' components (there is no merger here)
package = re.search(r'package="([^"]+)"', text).group(1)
element = r'<(activity|service|provider|receiver|meta-data|uses-library)\b[^>]*?(/>|>.*?</\1>)'
for manifest in sorted(glob.glob("target/aar/*/AndroidManifest.xml")):
    app = re.search(r'<application\b[^>]*?>(.*?)</application>', open(manifest).read(), re.S)
    for m in re.finditer(element, app.group(1) if app else "", re.S):
        lib = m.group(0).replace("${applicationId}", package)
        name = re.search(r'android:name="([^"]+)"', lib).group(1)
        same = re.search(r'<(%s)\b[^>]*?android:name="%s"[^>]*?(/>|>.*?</\1>)' % (m.group(1), re.escape(name)), text, re.S)
        if same is None:
            text = text.replace("</application>", "    " + lib + "\n    </application>", 1)
        elif same.group(2) != "/>":
            inner = "".join(x.group(0) for x in re.finditer(r'<meta-data\b[^>]*?/>', lib)
                            if x.group(0) not in same.group(0))
            text = text[:same.end() - len("</%s>" % m.group(1))] + inner + text[same.end() - len("</%s>" % m.group(1)):]
# what the manifest merger removes
for name in re.findall(r'<meta-data\b[^>]*?android:name="([^"]+)"[^>]*?tools:node="remove"[^>]*?/>', text):
    text = re.sub(r'\s*<meta-data\b[^>]*?android:name="%s"[^>]*?/>' % re.escape(name), "", text)
open(out, "w").write(text)
