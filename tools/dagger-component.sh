#!/bin/bash
# Dagger's processor writes the component of App_HiltComponents (DaggerApp_HiltComponents_SingletonC)
# from the committed App_HiltComponents and the compiled classes; Hilt_App, which calls it, is built with it.
# The component calls each @Provides method through its module's factory: for the built Kotlin modules,
# Dagger's processor (through kapt) first writes the factories that the tree does not commit, and it
# reads the Hilt ViewModel modules that kapt wrote as sources, for their factories and lazy map keys.
set -euo pipefail
cd "$(dirname "$0")/.."
. tools/kapt-run.sh
COMP=$T/src/org/valnoria/ldstools/App_HiltComponents.java
[ -e $COMP ] || { echo "dagger-component: App_HiltComponents not built yet"; exit 0; }
[ -s $T/dagger-compiler-path.txt ] || mvn -B -q -f tools/dagger-compiler/pom.xml dependency:build-classpath \
  -Dmdep.outputFile=$PWD/$T/dagger-compiler-path.txt
CP=$T/classes:$(cat $T/classpath.txt)
K=$T/dagger-kapt
rm -rf $K
kapt_run $K $T/dagger-compiler-path.txt dagger.internal.codegen.ComponentProcessor "$T/classes:$T/aar-classes:$(cat $T/classpath.txt)" \
  -Xfriend-paths=$T/classes $(grep -lE '^@Module' $(find -L $T/src -name '*.kt'))
# the committed factories stay the built ones
drop_built $K/src
[ -z "$(find $K/src -name '*.java')" ] || javac -proc:none -nowarn -cp "$CP" -d $T/classes $(find $K/src -name '*.java')
OUT=$T/generated-sources/dagger
HILT_APP=$(find $T/generated-sources/kapt/compile -name Hilt_App.java)
rm -rf $OUT && mkdir -p $OUT
javac -proc:only -processor dagger.internal.codegen.ComponentProcessor -processorpath "$(cat $T/dagger-compiler-path.txt)" \
  -Adagger.fastInit=enabled -cp "$CP" -s $OUT -d $T/classes -Xmaxerrs 1000 $COMP $HILT_APP \
  $(find $T/generated-sources/kapt/compile -name '*_HiltModules.java')
javac -proc:none -nowarn -cp "$CP" -d $T/classes $(find $OUT -name '*.java') $HILT_APP
echo "dagger-component: DaggerApp_HiltComponents_SingletonC and Hilt_App built"
