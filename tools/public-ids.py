#!/usr/bin/env python3
"""Writes a public.xml that gives each resource named in the tree's R.java files (R.java and its
pieces R.N.java) the numeric id the code was built with, for those resources that exist (aapt's R.txt).
usage: public-ids.py SRC_DIR R.txt > public.xml"""
import glob, os, re, sys

src, rtxt = sys.argv[1:3]
ids = {}
for f in glob.glob(os.path.join(src, "**", "R*.java"), recursive=True):
    if not re.fullmatch(r"R(\.\d+)?\.java", os.path.basename(f)):
        continue
    for typ, body in re.findall(r"public static final class (\w+) \{(.*?)\n  \}", open(f).read(), re.S):
        # style names hold dots that R.java folds to _; aapt v1 wants attr as type 1, where the tree has anim
        if typ not in ("styleable", "style", "attr", "anim", "animator"):
            for name, value in re.findall(r"public static (?:final )?int (\w+) = (-?\d+);", body):
                ids[(typ, name)] = int(value)
present = set()
for line in open(rtxt):
    parts = line.split()
    if len(parts) == 4 and parts[0] == "int" and parts[1] != "styleable":
        present.add((parts[1], parts[2]))
print("<resources>")
for (typ, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
    if (typ, name) in present:
        if typ == "id":  # ids made by @+id in layouts must be declared for aapt v1 to make them public
            print(f'  <item type="id" name="{name}"/>')
        print(f'  <public type="{typ}" name="{name}" id="0x{value & 0xffffffff:08x}"/>')
print("</resources>")
