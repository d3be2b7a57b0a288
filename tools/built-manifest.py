#!/usr/bin/env python3
"""Writes target/AndroidManifest.xml: src/main/AndroidManifest.xml less the app's components and
start-up initializers whose class is not built yet (not in target/src), so that Robolectric does not
try to load them. usage: built-manifest.py SRC_MANIFEST OUT"""
import os, re, sys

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
# what the manifest merger would remove (there is no merger here)
text = re.sub(r'\s*<meta-data\b[^>]*?tools:node="remove"[^>]*?/>', "", text)
open(out, "w").write(text)
