#!/bin/bash
# Room's processor (through kapt) writes the X_Impl of each built @Database class of database/ whose
# _Impl the tree does not commit, from the DAOs, entities and converters of the database's folder; the
# committed DAO _Impls stay the built ones.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
DBS=$(for f in $(grep -lE "^@Database\(" $(find -L $T/src/org/valnoria/ldstools/database -name "*Database.kt")); do
  [ -e ${f%.kt}_Impl.kt ] || [ -e ${f%.kt}_Impl.java ] || echo $f; done)
[ -n "$DBS" ] || { echo "room-impls: every database has its _Impl"; exit 0; }
[ -s $T/room-compiler-path.txt ] || mvn -B -q -f tools/room-compiler/pom.xml dependency:build-classpath \
  -Dmdep.outputFile=$PWD/$T/room-compiler-path.txt
K=$T/room-kapt
rm -rf $K && mkdir -p $K/src $K/classes $K/stubs $K/out $K/cp/androidx
FILES=$(for d in $DBS; do grep -lE '^@(Database|Entity|Dao|DatabaseView)\b|@TypeConverter\b' $(find -L $(dirname $d) -name '*.kt'); done | sort -u)
# Room 2.6 cannot read the Kotlin 2.1 metadata of compiled classes: the app's classes that those files
# import are read as sources too, and the paging stand-ins of stubs/java stay off the class path
FILES=$(for c in $(sed -n 's/^import \(org\.val[a-z]*\..*\)$/\1/p' $FILES | sort -u); do
  f=$T/src/$(echo $c | tr . /).kt; [ ! -e $f ] || echo $f; done; echo "$FILES")
for e in $T/classes/*; do [ "$(basename $e)" = androidx ] || ln -s $PWD/$e $K/cp/; done
for e in $T/classes/androidx/*; do case $(basename $e) in paging|room) ;; *) ln -s $PWD/$e $K/cp/androidx/;; esac; done
KAPT=$(tr ':' '\n' < $T/kotlinc-path.txt | grep kotlin-annotation-processing-embeddable)
KCP=$(tr ':' '\n' < $T/kotlinc-path.txt | grep -v kotlin-annotation-processing-embeddable | paste -sd:)
P=plugin:org.jetbrains.kotlin.kapt3
APCP=()
for j in $(tr ':' ' ' < $T/room-compiler-path.txt); do APCP+=(-P "$P:apclasspath=$j"); done
java -Xmx${KAPT_XMX:-6g} -Xss8m -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -Xplugin="$KAPT" -P "$P:aptMode=stubsAndApt" -P "$P:sources=$K/src" -P "$P:classes=$K/classes" \
  -P "$P:stubs=$K/stubs" -P "$P:incrementalData=$K/incremental" \
  -P "$P:processors=androidx.room.RoomProcessor" "${APCP[@]}" $(cat tools/kotlin-opts.txt) \
  -Xfriend-paths=$T/classes -cp "$K/cp:$T/aar-classes:$(cat $T/classpath.txt)" -d $K/out $(echo "$FILES" | sort -u)
for f in $(find $K/src -name '*.java'); do c=${f#$K/src/}; [ ! -e $T/classes/${c%.java}.class ] || rm $f; done
javac -proc:none -nowarn -cp "$T/classes:$(cat $T/classpath.txt)" -d $T/classes $(find $K/src -name '*.java')
echo "room-impls: $(find $K/src -name '*.java' | wc -l) classes for $(echo $DBS | wc -w) databases"
