#!/usr/bin/env python3
"""Finds the part of a list of files that compiles as it is: compiles the list (kapt, Kotlin, then
Java), drops each file that has an error, and again, until none has. Needs a built target/
(mvn compile once). usage: tools/prune.py CANDIDATES.txt OUT.txt"""
import os, re, shutil, subprocess, sys

cand, out = sys.argv[1:3]
shutil.rmtree("target/prune-kapt", ignore_errors=True)
files = [l.split("#")[0].strip() for l in open(cand)]
files = [f for f in files if f]
base = os.path.abspath("src/main/java")
ERR = re.compile(r"^(\S+?\.(?:kt|java)):\d+(?::\d+)?: error:", re.M)


def source_of(path):
    real = os.path.realpath(path)
    return os.path.relpath(real) if real.startswith(base) else None


def fake_hilt_bases():
    """Plain `abstract class Hilt_X extends Base` for each @AndroidEntryPoint(Base::class) class, so that
    a Kotlin round sees the real errors of those classes (kapt writes nothing while one stands)."""
    ann = re.compile(r"@(?:AndroidEntryPoint|HiltAndroidApp)\(\s*(\w+)(?:::|\.)class\s*\)")
    for f in files:
        text = open(f, errors="replace").read()
        a, c = ann.search(text), re.search(r"class\s+\w+\s*(?::|extends)\s*(Hilt_\w+)", text)
        if a and c:
            pkg = re.search(r"^package\s+([\w.]+)", text, re.M).group(1)
            imp = re.search(r"^import\s+([\w.]+\." + a.group(1) + r")\s*;?\s*$", text, re.M)
            d = os.path.join("target/generated-sources/kapt/compile", *pkg.split("."))
            os.makedirs(d, exist_ok=True)
            # Hilt's receiver base implements onReceive, which its subclass calls as super
            body = "public void onReceive(android.content.Context c, android.content.Intent i) {}" if a.group(1).endswith("Receiver") else ""
            open(os.path.join(d, c.group(1) + ".java"), "w").write(
                f"package {pkg};\npublic abstract class {c.group(1)} extends {imp.group(1) if imp else pkg + '.' + a.group(1)} {{{body}}}\n")


def extends_hilt_base(f):
    return re.search(r"\bHilt_\w+\(\)|extends Hilt_\w+", open(f, errors="replace").read()) is not None


def kotlin(kapt):
    """Errors of a Kotlin compile (with kapt's Hilt_X bases first when kapt is set)."""
    open("target/prune-list.txt", "w").write("\n".join(files) + "\n")
    subprocess.run(["python3", "tools/link-sources.py", "target/prune-list.txt"], check=True)
    shutil.rmtree("target/prune-classes", ignore_errors=True)
    shutil.rmtree("target/generated-sources/kapt/compile", ignore_errors=True)
    os.makedirs("target/generated-sources/kapt/compile")
    os.makedirs("target/prune-classes")
    if kapt and os.path.isdir("target/prune-kapt"):
        # kapt's output of an earlier round, less what the files dropped since then had it write
        shutil.copytree("target/prune-kapt", "target/generated-sources/kapt/compile", dirs_exist_ok=True)
        kept = {os.path.splitext(f)[0].split("src/main/java/")[-1] for f in files}
        for root, _, names in os.walk("target/generated-sources/kapt/compile"):
            for n in names:
                rel = os.path.relpath(os.path.join(root, n), "target/generated-sources/kapt/compile")
                d, b = os.path.split(rel)
                b = re.sub(r"^Hilt_|_(GeneratedInjector|HiltModules|MembersInjector|Factory).*$", "", b[:-5])
                if os.path.join(d, b) not in kept:
                    os.remove(os.path.join(root, n))
    elif kapt:
        subprocess.run("bash tools/kapt.sh; bash tools/drop-generated-twins.sh", shell=True, capture_output=True)
        shutil.copytree("target/generated-sources/kapt/compile", "target/prune-kapt")
    else:
        fake_hilt_bases()
    env = dict(os.environ, KOTLIN_OUT="target/prune-classes")
    k = subprocess.run(["bash", "tools/kotlin-compile.sh"], capture_output=True, text=True, env=env)
    text = k.stdout + k.stderr
    if "error:" not in text and k.returncode != 0:
        sys.exit("kotlin compiler failed:\n" + text[-3000:])
    return text


# kapt writes nothing while any Kotlin error stands, so the Kotlin rounds compile the classes that
# extend a Hilt_X base against plain fake bases; once all compiles, kapt writes the real ones.
for rnd in range(1, 60):
    text = kotlin(kapt=False)
    bad = {source_of(m) for m in ERR.findall(text)} - {None}
    if bad:
        print(f"round {rnd}: {len(files)} files, {len(bad)} with errors", flush=True)
        files = [f for f in files if f not in bad]
        continue
    if any(extends_hilt_base(f) for f in files):
        text = kotlin(kapt=True)
    if "error:" not in text:
        java = subprocess.run("find target/src target/generated-sources/kapt/compile target/generated-sources/r -name '*.java' "
                              "! -name Hilt_App.java", shell=True, capture_output=True, text=True).stdout.split()
        if java:
            cp = "target/prune-classes:target/aar-classes:" + open("target/classpath.txt").read().strip()
            open("target/prune-java.txt", "w").write("\n".join(java))
            j = subprocess.run(["javac", "-J-Xmx4g", "-proc:none", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8",
                                "-cp", cp, "-d", "target/prune-classes", "@target/prune-java.txt"],
                               capture_output=True, text=True)
            text = j.stdout + j.stderr
    bad = {source_of(m) for m in ERR.findall(text)} - {None}
    if not bad:
        gen_errors = [m for m in ERR.findall(text) if source_of(m) is None]
        if gen_errors:
            print("errors only in generated files:", sorted(set(gen_errors))[:20])
        break
    print(f"round {rnd}: {len(files)} files, {len(bad)} with errors (with Hilt bases, or Java)", flush=True)
    files = [f for f in files if f not in bad]
open(out, "w").write("\n".join(files) + "\n")
print(f"{len(files)} files compile: {out}")
