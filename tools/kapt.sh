#!/bin/bash
# Hilt's entry-point processor, through kapt, writes the Hilt_X bases (and their injectors) of the
# classes marked @AndroidEntryPoint / @HiltAndroidApp, and its ViewModel processor the X_HiltModules of
# the @HiltViewModel classes, into target/generated-sources/kapt/compile.
set -euo pipefail
cd "$(dirname "$0")/.."
. tools/kapt-run.sh
OUT=$T/generated-sources/kapt/compile
rm -rf $OUT $T/kapt
[ -n "$(grep -RlE '@(AndroidEntryPoint|HiltAndroidApp)' $T/src/ 2>/dev/null | head -1)" ] || { echo "kapt: nothing to process"; exit 0; }
[ -s $T/processor-path.txt ] || mvn -B -q -f tools/processors/pom.xml dependency:build-classpath -Dmdep.outputFile=$PWD/$T/processor-path.txt
KAPT_SOURCES=$OUT kapt_run $T/kapt $T/processor-path.txt \
  dagger.hilt.android.processor.internal.androidentrypoint.AndroidEntryPointProcessor,dagger.hilt.android.processor.internal.viewmodel.ViewModelProcessor \
  "$T/aar-classes:$(cat $T/classpath.txt)" -P plugin:org.jetbrains.kotlin.kapt3:correctErrorTypes=true $T/src $T/generated-sources/r ||
  echo "kapt: its analysis reported errors (the Hilt_X bases it writes, and twins of committed files, are expected); the Kotlin compile reports the real ones"
echo "kapt: $(find $OUT -name '*.java' | wc -l) files generated"
