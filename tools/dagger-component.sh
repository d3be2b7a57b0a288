#!/bin/bash
# Dagger's processor writes the component of App_HiltComponents (DaggerApp_HiltComponents_SingletonC)
# from the committed App_HiltComponents and the compiled classes; Hilt_App, which calls it, is built with it.
# The component calls each @Provides method through its module's factory: for the built Kotlin modules,
# Dagger's processor (through kapt) first writes the factories that the tree does not commit, and it
# reads the Hilt ViewModel modules that kapt wrote as sources, for their factories and lazy map keys.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
COMP=$T/src/org/valnoria/ldstools/App_HiltComponents.java
[ -e $COMP ] || { echo "dagger-component: App_HiltComponents not built yet"; exit 0; }
[ -s $T/dagger-compiler-path.txt ] || mvn -B -q -f tools/dagger-compiler/pom.xml dependency:build-classpath \
  -Dmdep.outputFile=$PWD/$T/dagger-compiler-path.txt
CP=$T/classes:$(cat $T/classpath.txt)
KAPT=$(tr ':' '\n' < $T/kotlinc-path.txt | grep kotlin-annotation-processing-embeddable)
KCP=$(tr ':' '\n' < $T/kotlinc-path.txt | grep -v kotlin-annotation-processing-embeddable | paste -sd:)
P=plugin:org.jetbrains.kotlin.kapt3
APCP=()
for j in $(tr ':' ' ' < $T/dagger-compiler-path.txt); do APCP+=(-P "$P:apclasspath=$j"); done
K=$T/dagger-kapt
rm -rf $K && mkdir -p $K/src $K/classes $K/stubs $K/out
java -Xmx${KAPT_XMX:-6g} -Xss8m -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -Xplugin="$KAPT" -P "$P:aptMode=stubsAndApt" -P "$P:sources=$K/src" -P "$P:classes=$K/classes" \
  -P "$P:stubs=$K/stubs" -P "$P:incrementalData=$K/incremental" \
  -P "$P:processors=dagger.internal.codegen.ComponentProcessor" "${APCP[@]}" $(cat tools/kotlin-opts.txt) \
  -Xfriend-paths=$T/classes -cp "$T/classes:$T/aar-classes:$(cat $T/classpath.txt)" -d $K/out \
  $(grep -lE '^@Module' $(find -L $T/src -name '*.kt'))
# the committed factories stay the built ones
for f in $(find $K/src -name '*.java'); do c=${f#$K/src/}; [ ! -e $T/classes/${c%.java}.class ] || rm $f; done
[ -z "$(find $K/src -name '*.java')" ] || javac -proc:none -nowarn -cp "$CP" -d $T/classes $(find $K/src -name '*.java')
OUT=$T/generated-sources/dagger
HILT_APP=$(find $T/generated-sources/kapt/compile -name Hilt_App.java)
rm -rf $OUT && mkdir -p $OUT
javac -proc:only -processor dagger.internal.codegen.ComponentProcessor -processorpath "$(cat $T/dagger-compiler-path.txt)" \
  -Adagger.fastInit=enabled -cp "$CP" -s $OUT -d $T/classes -Xmaxerrs 1000 $COMP $HILT_APP \
  $(find $T/generated-sources/kapt/compile -name '*_HiltModules.java')
javac -proc:none -nowarn -cp "$CP" -d $T/classes $(find $OUT -name '*.java') $HILT_APP
echo "dagger-component: DaggerApp_HiltComponents_SingletonC and Hilt_App built"
