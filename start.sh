#!/bin/sh
# Builds the mod and starts the stand-in dedicated server with it in run/; each console line runs as
# a console command.
set -e
cd "$(dirname "$0")"
mvn -B -q package -Dmaven.test.skip
mkdir -p run
cd run
exec java -Dfile.encoding=UTF-8 -javaagent:../target/axolotlsterilizer-1.0.0-loader.jar \
	-cp "../target/classes:$(cat ../target/classpath.txt)" standin.server.DedicatedServer
