#!/bin/bash
# Room's processor (through kapt) writes the X_Impl of each built @Database class of database/ whose
# _Impl the tree does not commit, from the DAOs, entities and converters of the database's folder; the
# committed DAO _Impls stay the built ones.
set -euo pipefail
cd "$(dirname "$0")/.."
. tools/kapt-run.sh
DBS=$(for f in $(grep -lE "^@Database\(" $(find -L $T/src/org/valnoria/ldstools/database -name "*Database.kt")); do
  [ -e ${f%.kt}_Impl.kt ] || [ -e ${f%.kt}_Impl.java ] || echo $f; done)
[ -n "$DBS" ] || { echo "room-impls: every database has its _Impl"; exit 0; }
[ -s $T/room-compiler-path.txt ] || mvn -B -q -f tools/room-compiler/pom.xml dependency:build-classpath \
  -Dmdep.outputFile=$PWD/$T/room-compiler-path.txt
K=$T/room-kapt
rm -rf $K && mkdir -p $K/cp/androidx
FILES=$(for d in $DBS; do grep -lE '^@(Database|Entity|Dao|DatabaseView)\b|@TypeConverter\b' $(find -L $(dirname $d) -name '*.kt'); done | sort -u)
# Room 2.6 cannot read the Kotlin 2.1 metadata of compiled classes: the app's classes that those files
# import are read as sources too, and the paging stand-ins of stubs/java stay off the class path
FILES=$(for c in $(sed -n 's/^import \(org\.val[a-z]*\..*\)$/\1/p' $FILES | sort -u); do
  f=$T/src/$(echo $c | tr . /).kt; [ ! -e $f ] || echo $f; done; echo "$FILES")
for e in $T/classes/*; do [ "$(basename $e)" = androidx ] || ln -s $PWD/$e $K/cp/; done
for e in $T/classes/androidx/*; do case $(basename $e) in paging|room) ;; *) ln -s $PWD/$e $K/cp/androidx/;; esac; done
kapt_run $K $T/room-compiler-path.txt androidx.room.RoomProcessor "$K/cp:$T/aar-classes:$(cat $T/classpath.txt)" \
  -Xfriend-paths=$T/classes $(echo "$FILES" | sort -u)
drop_built $K/src
[ -z "$(find $K/src -name '*.java')" ] || javac -proc:none -nowarn -cp "$T/classes:$(cat $T/classpath.txt)" -d $T/classes $(find $K/src -name '*.java')
echo "room-impls: $(find $K/src -name '*.java' | wc -l) classes for $(echo $DBS | wc -w) databases"
