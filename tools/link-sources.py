#!/usr/bin/env python3
"""Links the built files (tools/sources/*.txt, and stubs/java) into target/src; a list file may be
given instead of tools/sources/*.txt (tools/prune.py)."""
import sys
import glob, os, shutil
shutil.rmtree("target/src", ignore_errors=True)
files = set()
for lst in sys.argv[1:] or sorted(glob.glob("tools/sources/*.txt")):
    for line in open(lst):
        line = line.split("#")[0].strip()
        if line:
            files.add((os.path.relpath(line, "src/main/java"), os.path.abspath(line)))
for f in glob.glob("stubs/java/**/*.*", recursive=True):
    if f.endswith((".kt", ".java")):
        files.add((os.path.relpath(f, "stubs/java"), os.path.abspath(f)))
for rel, f in files:
    if not os.path.exists(f):
        raise SystemExit("prepare-android: listed file missing: " + f)
    os.makedirs(os.path.dirname(os.path.join("target/src", rel)), exist_ok=True)
    os.symlink(f, os.path.join("target/src", rel))
