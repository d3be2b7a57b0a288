#!/usr/bin/env python3
"""Writes a public.xml that gives each resource named in the tree's R.java files (R.java and its
pieces R.N.java) the numeric id the code was built with, for those resources that exist (aapt's R.txt).
Fails, listing them, when the built files (target/src) read such a name that no resource holds: aapt
would give its id to another resource.
usage: public-ids.py SRC_DIR R.txt > public.xml"""
import glob, os, re, sys

src, rtxt = sys.argv[1:3]
ids = {}
for f in glob.glob(os.path.join(src, "**", "R*.java"), recursive=True):
    if not re.fullmatch(r"R(\.\d+)?\.java", os.path.basename(f)):
        continue
    typ = None  # the files are written in several styles (indents, "final static", hex ids)
    for cls, name, value in re.findall(r"\bclass (\w+)|\bint (\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+)\s*;", open(f).read()):
        # style names hold dots that R.java folds to _; aapt v1 wants attr as type 1, where the tree has anim
        if cls:
            typ = cls
        elif typ not in ("styleable", "style", "attr", "anim", "animator"):
            ids[(typ, name)] = int(value, 0)
present = set()
for line in open(rtxt):
    parts = line.split()
    if len(parts) == 4 and parts[0] == "int" and parts[1] != "styleable":
        present.add((parts[1], parts[2]))
read = set()
for f in glob.glob("target/src/**/*.*", recursive=True):
    if f.endswith((".kt", ".java")) and not re.fullmatch(r"R(\.\d+)?\.java", os.path.basename(f)):
        read.update(re.findall(r"(?<![\w.])(?!android\.)(?:[a-z]\w*\.)*\w*R\.(\w+)\.(\w+)", open(f).read()))
missing = sorted(read & ids.keys() - present)
if missing:
    sys.exit("public-ids: res/ lacks these resources that built files read: " + " ".join("%s/%s" % k for k in missing))
print("<resources>")
for (typ, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
    if (typ, name) in present:
        if typ == "id":  # ids made by @+id in layouts must be declared for aapt v1 to make them public
            print(f'  <item type="id" name="{name}"/>')
        print(f'  <public type="{typ}" name="{name}" id="0x{value & 0xffffffff:08x}"/>')
print("</resources>")
