#!/bin/bash
# The tree commits most generated classes (X_GeneratedInjector, _HiltModules, factories): where kapt
# wrote one again, the committed copy is the one built, so the generated twin is dropped.
set -euo pipefail
cd "$(dirname "$0")/../target"
G=generated-sources/kapt/compile
[ -d $G ] || exit 0
n=0
while read -r f; do
  rel=${f#$G/}
  if [ -e "src/$rel" ] || [ -e "src/${rel%.java}.kt" ]; then rm "$f"; n=$((n+1)); fi
done < <(find $G -name '*.java')
echo "drop-generated-twins: $n generated files already in the tree"
