#!/bin/bash
# Dagger's processor writes the component of App_HiltComponents (DaggerApp_HiltComponents_SingletonC)
# from the committed App_HiltComponents and the compiled classes; Hilt_App, which calls it, is built with it.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
COMP=$T/src/org/valnoria/ldstools/App_HiltComponents.java
[ -e $COMP ] || { echo "dagger-component: App_HiltComponents not built yet"; exit 0; }
[ -s $T/processor-path.txt ] || mvn -B -q -f tools/processors/pom.xml dependency:build-classpath \
  -Dmdep.outputFile=$PWD/$T/processor-path.txt
CP=$T/classes:$(cat $T/classpath.txt)
OUT=$T/generated-sources/dagger
rm -rf $OUT && mkdir -p $OUT
javac -proc:only -processor dagger.internal.codegen.ComponentProcessor -processorpath "$(cat $T/processor-path.txt)" \
  -Adagger.fastInit=enabled -cp "$CP" -s $OUT -d $T/classes -Xmaxerrs 1000 $COMP
javac -proc:none -nowarn -cp "$CP" -d $T/classes $(find $OUT -name '*.java') \
  $(find $T/generated-sources/kapt/compile -name Hilt_App.java)
echo "dagger-component: DaggerApp_HiltComponents_SingletonC and Hilt_App built"
