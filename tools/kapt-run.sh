#!/bin/bash
# Sourced by the scripts that run an annotation processor through kapt. kapt runs from the command
# line: the Maven plugin's kapt goal loads a kapt build that does not match its own (embeddable) compiler.
T=target
[ -s $T/kotlinc-path.txt ] || mvn -B -q -f tools/kotlinc/pom.xml dependency:build-classpath -Dmdep.outputFile=$PWD/$T/kotlinc-path.txt

# kapt_run DIR PATHFILE PROCESSORS CLASSPATH ARGS...: the processors (comma-separated), loaded from the class
# path in PATHFILE, write their sources into DIR/src (KAPT_SOURCES if set); ARGS are kotlinc's (options, inputs).
kapt_run() {
  local k=$1 pathfile=$2 processors=$3 cp=$4 p=plugin:org.jetbrains.kotlin.kapt3; shift 4
  local kapt=$(tr ':' '\n' < $T/kotlinc-path.txt | grep kotlin-annotation-processing-embeddable)
  local kcp=$(tr ':' '\n' < $T/kotlinc-path.txt | grep -v kotlin-annotation-processing-embeddable | paste -sd:)
  local opts=() j
  for j in $(tr ':' ' ' < $pathfile); do opts+=(-P "$p:apclasspath=$j"); done
  for j in ${processors//,/ }; do opts+=(-P "$p:processors=$j"); done
  mkdir -p ${KAPT_SOURCES:-$k/src} $k/classes $k/stubs $k/out
  java -Xmx${KAPT_XMX:-6g} -Xss8m -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -Xplugin="$kapt" -P "$p:aptMode=stubsAndApt" -P "$p:sources=${KAPT_SOURCES:-$k/src}" -P "$p:classes=$k/classes" \
    -P "$p:stubs=$k/stubs" -P "$p:incrementalData=$k/incremental" "${opts[@]}" $(cat tools/kotlin-opts.txt) \
    -cp "$cp" -d $k/out "$@"
}

# drop_built DIR: removes the generated sources in DIR whose class is already built (the committed ones stay).
drop_built() {
  local f c
  for f in $(find $1 -name '*.java'); do c=${f#$1/}; [ ! -e $T/classes/${c%.java}.class ] || rm $f; done
}
