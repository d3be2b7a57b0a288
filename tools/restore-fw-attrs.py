#!/usr/bin/env python3
"""aapt v1 knows API 29's framework, so the android: attributes of later APIs (android:lStar...) drop
out of the styleables of the R classes it writes (tools/fix-aar-res.py); the libraries' classes, built
against their own R.txt, read those fields (R.styleable.ColorStateListItem_android_lStar). This puts
them back in each R.java under DIR: the framework attribute ids that the AARs' R.txt give a styleable
join its array (kept sorted, as obtainStyledAttributes needs) and the indices follow.
usage: restore-fw-attrs.py DIR"""
import glob, os, re, sys

want = {}  # styleable -> {field: framework attr id}
for rtxt in glob.glob("target/aar/*/R.txt"):
    arrays, index = {}, {}
    for line in open(rtxt):
        p = line.split()
        if len(p) > 3 and p[:2] == ["int[]", "styleable"]:
            arrays[p[2]] = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", line)]
        elif len(p) == 4 and p[:2] == ["int", "styleable"]:
            index[p[2]] = int(p[3])
    for name, ids in arrays.items():
        for field, i in index.items():
            if field.startswith(name + "_android_") and i < len(ids) and 0 < ids[i] < 0x02000000:
                want.setdefault(name, {})[field] = ids[i]

array_re = re.compile(r"public static final int\[\] (\w+) = \{([^}]*)\};")
n = 0
for path in glob.glob(os.path.join(sys.argv[1], "**", "R.java"), recursive=True):
    text = open(path).read()
    arrays = {m.group(1): m for m in array_re.finditer(text)}
    fields = dict(re.findall(r"public static final int (\w+) = (\d+);", text))
    changes = {}
    for name, extra in want.items():
        missing = {f: i for f, i in extra.items() if f not in fields}
        if name not in arrays or not missing:
            continue
        old = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", arrays[name].group(2))]
        new = sorted(set(old) | set(missing.values()))
        owned = [f for f in fields if f.startswith(name + "_") and
                 max((a for a in arrays if f.startswith(a + "_")), key=len) == name]
        changes[name] = (new, {f: new.index(old[int(fields[f])]) for f in owned}, missing)
    for name, (new, moved, missing) in changes.items():
        text = array_re.sub(lambda m: m.group(0) if m.group(1) != name else
                            "public static final int[] %s = { %s };" % (name, ", ".join("0x%08x" % i for i in new)), text)
        for f, i in moved.items():
            text = re.sub(r"public static final int %s = \d+;" % f, "public static final int %s = %d;" % (f, i), text)
        add = "".join("        public static final int %s = %d;\n" % (f, new.index(i)) for f, i in sorted(missing.items()))
        text = text.replace("public static final int[] %s = {" % name, add.lstrip() + "        public static final int[] %s = {" % name, 1)
        n += 1
    if changes:
        open(path, "w").write(text)
print("restore-fw-attrs: %d styleables given their later framework attributes" % n)
