#!/bin/bash
# Compiles the built Kotlin files (with the Java ones beside them for reference) into target/classes,
# with the compose, serialization and parcelize compiler plugins.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
[ -s $T/kotlinc-path.txt ] || mvn -B -q -f tools/kotlinc/pom.xml dependency:build-classpath -Dmdep.outputFile=$PWD/$T/kotlinc-path.txt
PLUGINS=()
for j in $(tr ':' '\n' < $T/kotlinc-path.txt | grep -E 'compose-compiler-plugin|serialization-compiler-plugin|parcelize-compiler'); do PLUGINS+=("-Xplugin=$j"); done
KCP=$(tr ':' '\n' < $T/kotlinc-path.txt | grep -vE 'annotation-processing|compiler-plugin|parcelize-compiler' | paste -sd:)
java -Xmx${KOTLIN_XMX:-8g} -Xss8m -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler "${PLUGINS[@]}" \
  @tools/kotlin-opts.txt \
  -cp "$T/aar-classes:$(cat $T/classpath.txt)" -d ${KOTLIN_OUT:-$T/classes} \
  $T/src $T/generated-sources/r $T/generated-sources/kapt/compile
echo "kotlin-compile: done"
