#!/bin/bash
# Hilt's entry-point processor, through kapt, writes the Hilt_X bases (and their injectors) of the
# classes marked @AndroidEntryPoint / @HiltAndroidApp, and its ViewModel processor the X_HiltModules of
# the @HiltViewModel classes, into target/generated-sources/kapt/compile.
# kapt runs from the command line: the Maven plugin's kapt goal loads a kapt build that does not
# match its own (embeddable) compiler.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
OUT=$T/generated-sources/kapt/compile
rm -rf $OUT $T/kapt && mkdir -p $OUT $T/kapt/classes $T/kapt/stubs $T/kapt/out
[ -n "$(grep -RlE '@(AndroidEntryPoint|HiltAndroidApp)' $T/src/ 2>/dev/null | head -1)" ] || { echo "kapt: nothing to process"; exit 0; }
[ -s $T/kotlinc-path.txt ] || mvn -B -q -f tools/kotlinc/pom.xml dependency:build-classpath -Dmdep.outputFile=$PWD/$T/kotlinc-path.txt
[ -s $T/processor-path.txt ] || mvn -B -q -f tools/processors/pom.xml dependency:build-classpath -Dmdep.outputFile=$PWD/$T/processor-path.txt
KAPT=$(tr ':' '\n' < $T/kotlinc-path.txt | grep kotlin-annotation-processing-embeddable)
KCP=$(tr ':' '\n' < $T/kotlinc-path.txt | grep -v kotlin-annotation-processing-embeddable | paste -sd:)
P=plugin:org.jetbrains.kotlin.kapt3
APCP=()
for j in $(tr ':' ' ' < $T/processor-path.txt); do APCP+=(-P "$P:apclasspath=$j"); done
java -Xmx${KAPT_XMX:-6g} -Xss8m -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -Xplugin="$KAPT" -P "$P:aptMode=stubsAndApt" -P "$P:sources=$OUT" -P "$P:classes=$T/kapt/classes" \
  -P "$P:stubs=$T/kapt/stubs" -P "$P:incrementalData=$T/kapt/incremental" -P "$P:correctErrorTypes=true" \
  -P "$P:processors=dagger.hilt.android.processor.internal.androidentrypoint.AndroidEntryPointProcessor" -P "$P:processors=dagger.hilt.android.processor.internal.viewmodel.ViewModelProcessor" \
  "${APCP[@]}" $(cat tools/kotlin-opts.txt) \
  -cp "$T/aar-classes:$(cat $T/classpath.txt)" -d $T/kapt/out $T/src $T/generated-sources/r ||
  echo "kapt: its analysis reported errors (the Hilt_X bases it writes, and twins of committed files, are expected); the Kotlin compile reports the real ones"
echo "kapt: $(find $OUT -name '*.java' | wc -l) files generated"
